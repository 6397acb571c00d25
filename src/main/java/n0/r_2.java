package n0;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** material3 ButtonDefaults: a = buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
public final class r_2 {
    private r_2() {}

    private static final MethodHandle COLORS;

    static {
        try {
            COLORS = MethodHandles.publicLookup().findVirtual(ButtonDefaults.class, "buttonColors-ro_MJ88", MethodType.methodType(
                    ButtonColors.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("buttonColors", e);
        }
    }

    public static ButtonColors a(long container, long content, long disabledContainer, long disabledContent, Composer composer,
                                 int dflt) {
        try {
            return (ButtonColors) COLORS.invokeExact(ButtonDefaults.INSTANCE, container, content, disabledContainer,
                    disabledContent, composer, 0, dflt);
        } catch (Throwable e) {
            throw a1_2.rethrow(e);
        }
    }
}
