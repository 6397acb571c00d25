/*
 * Provides a singleton BillRemoteSource whose accept never completes normally and uses only its
 * value argument.
 */
package app.charge;

import support.helpers.ObjectUtils;
import java.util.Map;
import remote.BillRemoteSource;

public final class ThrowingConsumer3Levels implements BillRemoteSource {

    public static final ThrowingConsumer3Levels instance = new ThrowingConsumer3Levels();

    static {
        // Class initialization nests four ReflectionTarget maps around ClassLevel(1), wrapping
        // them with 2, 3 and 4 from the inside out. It then passes the outer map to
        // discardUnmodifiableCopy.
        Map fieldMap = ObjectUtils.newClassMap(ReflectionTarget.class,
                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                        new ClassLevel(1)), 2)), 3)), 4));
        ObjectUtils.discardUnmodifiableCopy(fieldMap);
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ObjectUtils.classCastException(value);
    }
}
