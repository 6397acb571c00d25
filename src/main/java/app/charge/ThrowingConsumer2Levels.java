/*
 * Provides a singleton BillRemoteSource whose accept ends only by throwing what
 * ObjectUtils.classCastException makes of the value.
 */
package app.charge;

import support.helpers.ObjectUtils;
import java.util.Map;
import remote.BillRemoteSource;

public final class ThrowingConsumer2Levels implements BillRemoteSource {

    public static final ThrowingConsumer2Levels instance = new ThrowingConsumer2Levels();

    static {
        // Class initialization builds three nested ReflectionTarget maps. The innermost holds
        // ClassLevel(1), and copyAndWrap wraps the maps with 2 and then 3 on the way out.
        Map fieldMap = ObjectUtils.newClassMap(ReflectionTarget.class,
                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                new ClassLevel(1)), 2)), 3));
        ObjectUtils.discardUnmodifiableCopy(fieldMap);
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ObjectUtils.classCastException(value);
    }
}
