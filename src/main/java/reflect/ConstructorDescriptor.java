/*
 * Declares no members and combines DeclarationDescriptor with the one-argument Function1.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface ConstructorDescriptor extends DeclarationDescriptor, Function1 {
}
