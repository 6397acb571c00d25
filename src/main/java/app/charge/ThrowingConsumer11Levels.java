/*
 * Provides a singleton BillRemoteSource whose accept can only end by throwing the exception that
 * ObjectUtils.classCastException builds from the incoming value; the target argument is never
 * read. Class initialization builds a deeply nested ReflectionTarget class map once and hands it
 * to ObjectUtils.discardUnmodifiableCopy.
 */
package app.charge;

import support.helpers.ObjectUtils;
import java.util.Map;
import remote.BillRemoteSource;

public final class ThrowingConsumer11Levels implements BillRemoteSource {

    public static final ThrowingConsumer11Levels instance = new ThrowingConsumer11Levels();

    static {
        // The map is built inside out: the innermost map holds ClassLevel(1), and each copyAndWrap
        // wraps the map below it with the next number, 2 through 12. A new newClassMap call then
        // encloses it, for twelve maps and eleven wraps in all.
        Map fieldMap = ObjectUtils.newClassMap(ReflectionTarget.class,
                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                                                        ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                                                                ObjectUtils.copyAndWrap(ObjectUtils.newClassMap(ReflectionTarget.class,
                                                                                                        new ClassLevel(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12));
        // This runs only after the whole chain is built, and only once per class initialization.
        ObjectUtils.discardUnmodifiableCopy(fieldMap);
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ObjectUtils.classCastException(value);
    }
}
