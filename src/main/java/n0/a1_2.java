package n0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 statics R8 merged into one class: Button, OutlinedButton, TextButton, HorizontalDivider, SwitchDefaults.colors. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a1_2 {
    private a1_2() {}

    private static final MethodHandle DIVIDER = find(DividerKt.class, "HorizontalDivider-9IZ8Weo",
            MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class));
    private static final MethodHandle SWITCH_COLORS = find(SwitchDefaults.class, "colors-V1nXRL4",
            MethodType.methodType(SwitchColors.class, long.class, long.class, long.class, long.class, long.class, long.class,
                    long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class,
                    long.class, Composer.class, int.class, int.class, int.class));

    static MethodHandle find(Class<?> owner, String name, MethodType type) {
        try {
            return owner == SwitchDefaults.class
                    ? MethodHandles.publicLookup().findVirtual(owner, name, type)
                    : MethodHandles.publicLookup().findStatic(owner, name, type);
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(name, e);
        }
    }

    static RuntimeException rethrow(Throwable e) {
        if (e instanceof RuntimeException) return (RuntimeException) e;
        if (e instanceof Error) throw (Error) e;
        return new RuntimeException(e);
    }

    /** Button. */
    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                         MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int dflt) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
                composer, changed, dflt);
    }

    /** OutlinedButton without its elevation (always defaulted). */
    public static void l(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
                         Function3 content, Composer composer, int changed, int dflt) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, interactionSource,
                content, composer, changed, dflt);
    }

    /** TextButton without its elevation and border (always defaulted). */
    public static void p(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content,
                         Composer composer, int changed, int dflt) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, interactionSource, content,
                composer, changed, dflt);
    }

    /** HorizontalDivider(modifier, thickness in dp, color). */
    public static void i(Modifier modifier, Number thickness, long color, Composer composer, int changed, int dflt) {
        try {
            DIVIDER.invokeExact(modifier, thickness.floatValue(), color, composer, changed, dflt);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor). */
    public static SwitchColors t(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack, Composer composer) {
        try {
            return (SwitchColors) SWITCH_COLORS.invokeExact(SwitchDefaults.INSTANCE, checkedThumb, checkedTrack, 0L, 0L,
                    uncheckedThumb, uncheckedTrack, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0xFFCC);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
}
