/*
 * Declares an empty abstract class with no fields, constructors or methods of its own.
 */
package app.charge;

public abstract class AbstractPlaceholder {
}
