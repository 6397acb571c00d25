/*
 * Declaration descriptor that is also a Function0 and exposes a get method returning Object.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyDescriptor extends DeclarationDescriptor, Function0 {

    Object get();
}
