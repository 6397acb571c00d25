package n0;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/** material3 IconKt: b = Icon(ImageVector, ...), a = Icon(Painter, ...). */
public final class o1_2 {
    private o1_2() {}

    private static final MethodHandle VECTOR = a1_2.find(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
            ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
    private static final MethodHandle PAINTER = a1_2.find(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
            Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));

    public static void b(ImageVector icon, String description, Modifier modifier, long tint, Composer composer, int changed, int dflt) {
        try {
            VECTOR.invokeExact(icon, description, modifier, tint, composer, changed, dflt);
        } catch (Throwable e) {
            throw a1_2.rethrow(e);
        }
    }

    public static void a(Painter painter, String description, Modifier modifier, long tint, Composer composer, int changed) {
        try {
            PAINTER.invokeExact(painter, description, modifier, tint, composer, changed, 0);
        } catch (Throwable e) {
            throw a1_2.rethrow(e);
        }
    }
}
