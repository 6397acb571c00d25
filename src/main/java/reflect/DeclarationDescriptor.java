/*
 * Adds no members, so every declaration descriptor is simply Named.
 */
package reflect;

public interface DeclarationDescriptor extends Named {
}
