/*
 * Provides a singleton BillRemoteSource whose accept ends only by throwing what
 * ObjectUtils.classCastException makes of the incoming value.
 */
package app.charge;

import support.helpers.ObjectUtils;
import java.util.Map;
import remote.BillRemoteSource;

public final class ThrowingConsumer5Levels implements BillRemoteSource {

    public static final ThrowingConsumer5Levels instance = new ThrowingConsumer5Levels();

    static {
        // Class initialization nests six ReflectionTarget maps. The innermost holds ClassLevel(1),
        // and copyAndWrap wraps each inner map with 2, 3, 4, 5 and then 6 from the inside out.
        Map fieldMap = ObjectUtils.newClassMap(ReflectionTarget.class,
                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                        new ClassLevel(1)), 2)), 3)), 4)), 5)), 6));
        ObjectUtils.discardUnmodifiableCopy(fieldMap);
    }

    @Override
    public final void accept(Object value, Object target) {
        // Only value feeds the exception, and target is not read.
        throw ObjectUtils.classCastException(value);
    }
}
