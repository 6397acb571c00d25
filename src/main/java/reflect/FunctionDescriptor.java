/*
 * Named descriptor that also extends a_2 and exposes five boolean modifier flags.
 */
package reflect;

import j8.a_2;

public interface FunctionDescriptor extends Named, a_2 {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();
}
