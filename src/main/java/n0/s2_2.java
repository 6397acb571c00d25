package n0;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/** material3 ProgressIndicatorKt: a = CircularProgressIndicator, b = LinearProgressIndicator without strokeCap (defaulted). */
public final class s2_2 {
    private s2_2() {}

    private static final MethodHandle CIRCULAR = a1_2.find(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w",
            MethodType.methodType(void.class, Modifier.class, long.class, float.class, long.class, int.class, Composer.class,
                    int.class, int.class));
    private static final MethodHandle LINEAR = a1_2.find(ProgressIndicatorKt.class, "LinearProgressIndicator-2cYBFYY",
            MethodType.methodType(void.class, Modifier.class, long.class, long.class, int.class, Composer.class, int.class, int.class));

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer,
                         int changed, int dflt) {
        try {
            CIRCULAR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, dflt);
        } catch (Throwable e) {
            throw a1_2.rethrow(e);
        }
    }

    public static void b(Modifier modifier, long color, long trackColor, Composer composer, int changed, int dflt) {
        try {
            LINEAR.invokeExact(modifier, color, trackColor, 0, composer, changed, dflt | 8);
        } catch (Throwable e) {
            throw a1_2.rethrow(e);
        }
    }
}
