/*
 * Exposes a shared BillRemoteSource instance whose accept never returns and ignores its target
 * argument.
 */
package app.charge;

import support.helpers.ObjectUtils;
import java.util.Map;
import remote.BillRemoteSource;

public final class ThrowingConsumer1LevelB implements BillRemoteSource {

    public static final ThrowingConsumer1LevelB instance = new ThrowingConsumer1LevelB();

    static {
        // The innermost map holds ClassLevel(1), and copyAndWrap wraps it with 2 before the outer
        // ReflectionTarget map encloses it.
        Map fieldMap = ObjectUtils.newClassMap(ReflectionTarget.class,
                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                        new ClassLevel(1)), 2));
        ObjectUtils.discardUnmodifiableCopy(fieldMap);
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ObjectUtils.classCastException(value);
    }
}
