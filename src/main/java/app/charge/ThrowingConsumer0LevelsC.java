/*
 * Exposes a singleton BillRemoteSource whose accept throws on every call. On class load it builds
 * one ReflectionTarget class map with ClassLevel(1) and hands it to discardUnmodifiableCopy.
 */
package app.charge;

import support.helpers.ObjectUtils;
import java.util.Map;
import remote.BillRemoteSource;

public final class ThrowingConsumer0LevelsC implements BillRemoteSource {

    public static final ThrowingConsumer0LevelsC instance = new ThrowingConsumer0LevelsC();

    static {
        Map fieldMap = ObjectUtils.newClassMap(ReflectionTarget.class,
                new ClassLevel(1));
        ObjectUtils.discardUnmodifiableCopy(fieldMap);
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ObjectUtils.classCastException(value);
    }
}
