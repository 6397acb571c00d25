/*
 * Provides a singleton BillRemoteSource whose accept always throws the exception that
 * ObjectUtils.classCastException builds from the value. Loading the class runs its nested map
 * construction once.
 */
package app.charge;

import support.helpers.ObjectUtils;
import java.util.Map;
import remote.BillRemoteSource;

public final class ThrowingConsumer6Levels implements BillRemoteSource {

    public static final ThrowingConsumer6Levels instance = new ThrowingConsumer6Levels();

    static {
        // Seven ReflectionTarget maps are nested from the inside out. The innermost holds
        // ClassLevel(1), and copyAndWrap wraps each inner map with 2, 3, 4, 5, 6 and then 7,
        // making six wraps in all.
        Map fieldMap = ObjectUtils.newClassMap(ReflectionTarget.class,
                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                                new ClassLevel(1)), 2)), 3)), 4)), 5)), 6)), 7));
        ObjectUtils.discardUnmodifiableCopy(fieldMap);
    }

    @Override
    public final void accept(Object value, Object target) {
        // The target argument is never read, and the call cannot complete normally.
        throw ObjectUtils.classCastException(value);
    }
}
