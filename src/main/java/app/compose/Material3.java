/*
 * Exposes material3 composables and default-colour factories as static methods that Java callers
 * invoke with an explicit Composer and their own changed and defaults masks. Functions with only
 * reference and primitive parameters are called directly. Those with inline-class parameters are
 * reached through MethodHandles that find resolves once at class load; they are then invoked with
 * invokeExact, and any failure passes through rethrow. Colours and text units cross as raw longs
 * and dp values as floats. Several wrappers fill slots the callers never pass with null, false,
 * zero or a literal defaults mask.
 */
package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3 composables and defaults called with an explicit composer and changed masks, for the app's explicit-composer
 * callers. Those that take inline-class parameters (Dp, Color, TextUnit) have mangled JVM names, reached through a
 * MethodHandle; the parameters the callers never pass are given their defaults here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Material3 {
    private Material3() {}

    // Every handle below is looked up during class initialisation. A single missing name or
    // signature makes find throw, and the class then fails to load for all its methods, not only
    // the one that needed it. Each MethodType must list parameter types exactly as compiled, with
    // Dp as float and Color and TextUnit as long, because invokeExact matches them without
    // conversion.
    private static final MethodHandle TEXT = find(TextKt.class, "Text--4IGK_g", MethodType.methodType(void.class,
            String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class,
            long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class));
    // The same JVM name serves both Icon overloads. The first parameter type in the MethodType,
    // ImageVector here and Painter below, picks which one is found.
    private static final MethodHandle ICON_VECTOR = find(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
            ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
    private static final MethodHandle ICON_PAINTER = find(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
            Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
    private static final MethodHandle SURFACE = find(SurfaceKt.class, "Surface-T9BRK9s", MethodType.methodType(void.class,
            Modifier.class, Shape.class, long.class, long.class, float.class, float.class, BorderStroke.class, Function2.class,
            Composer.class, int.class, int.class));
    private static final MethodHandle DIVIDER = find(DividerKt.class, "HorizontalDivider-9IZ8Weo",
            MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class));
    private static final MethodHandle CIRCULAR = find(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w",
            MethodType.methodType(void.class, Modifier.class, long.class, float.class, long.class, int.class, Composer.class,
                    int.class, int.class));
    private static final MethodHandle LINEAR = find(ProgressIndicatorKt.class, "LinearProgressIndicator-2cYBFYY",
            MethodType.methodType(void.class, Modifier.class, long.class, long.class, int.class, Composer.class, int.class, int.class));
    // Both defaults lookups yield instance-method handles, so their MethodTypes omit the receiver.
    // The handle then takes the receiver as its first argument, which the callers below supply as
    // the object's INSTANCE.
    private static final MethodHandle SWITCH_COLORS = find(SwitchDefaults.class, "colors-V1nXRL4",
            MethodType.methodType(SwitchColors.class, long.class, long.class, long.class, long.class, long.class, long.class,
                    long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class,
                    long.class, Composer.class, int.class, int.class, int.class));
    private static final MethodHandle BUTTON_COLORS = find(ButtonDefaults.class, "buttonColors-ro_MJ88", MethodType.methodType(
            ButtonColors.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class));

    /** LocalColorScheme (internal to material3, public on the JVM). */
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = ColorSchemeKt.getLocalColorScheme();

    // SwitchDefaults and ButtonDefaults are Kotlin objects whose members compile to instance
    // methods, so they need findVirtual. The composable functions are top-level and compile to
    // statics, hence findStatic. The public lookup reaches only public members of public classes.
    private static MethodHandle find(Class<?> owner, String name, MethodType type) {
        try {
            return owner == SwitchDefaults.class || owner == ButtonDefaults.class
                    ? MethodHandles.publicLookup().findVirtual(owner, name, type)
                    : MethodHandles.publicLookup().findStatic(owner, name, type);
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(name, e);
        }
    }

    // Returns instead of throwing runtime exceptions, so call sites can write throw rethrow(e) and
    // the compiler sees the branch end. Errors are thrown from here directly, and checked
    // throwables come back wrapped.
    private static RuntimeException rethrow(Throwable e) {
        if (e instanceof RuntimeException) return (RuntimeException) e;
        if (e instanceof Error) throw (Error) e;
        return new RuntimeException(e);
    }

    /** Text(String, ...) with fontStyle, textAlign and onTextLayout defaulted. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
                            long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int dflt) {
        try {
            // The three casts type the nulls for fontStyle, textAlign and onTextLayout exactly,
            // since invokeExact rejects a null of the wrong static type. Text has enough
            // parameters to need two changed ints, changed and changed1, which pass through
            // untouched along with dflt.
            TEXT.invokeExact(text, modifier, color, fontSize, (FontStyle) null, fontWeight, fontFamily, letterSpacing,
                    textDecoration, (TextAlign) null, lineHeight, overflow, softWrap, maxLines, minLines, (Function1) null, style,
                    composer, changed, changed1, dflt);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** Icon(ImageVector, ...). */
    public static void Icon(ImageVector icon, String description, Modifier modifier, long tint, Composer composer, int changed, int dflt) {
        try {
            ICON_VECTOR.invokeExact(icon, description, modifier, tint, composer, changed, dflt);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** Icon(Painter, ...). */
    public static void Icon(Painter painter, String description, Modifier modifier, long tint, Composer composer, int changed) {
        try {
            // Unlike the vector overload, no defaults mask is taken: 0 is passed, so the callee
            // uses every argument as given.
            ICON_PAINTER.invokeExact(painter, description, modifier, tint, composer, changed, 0);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    public static void Surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
                               BorderStroke border, Function2 content, Composer composer, int changed, int dflt) {
        // Elevations are Dp, so they cross as plain floats in dp units; the two colours are packed
        // longs.
        try {
            SURFACE.invokeExact(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                    changed, dflt);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** Button. */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                              ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                              MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int dflt) {
        // Button has no inline-class parameters, so it is called directly with every argument and
        // the caller's masks unchanged.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
                composer, changed, dflt);
    }

    /** OutlinedButton with its elevation defaulted. */
    public static void OutlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                                      BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
                                      Function3 content, Composer composer, int changed, int dflt) {
        // The null fills the elevation slot between colors and border.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, interactionSource,
                content, composer, changed, dflt);
    }

    /** TextButton with its elevation and border defaulted. */
    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                                  PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content,
                                  Composer composer, int changed, int dflt) {
        // Nulls fill both the elevation and border slots, in that order, between colors and
        // contentPadding.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, interactionSource, content,
                composer, changed, dflt);
    }

    /** HorizontalDivider(modifier, thickness in dp, color). */
    public static void HorizontalDivider(Modifier modifier, Number thickness, long color, Composer composer, int changed, int dflt) {
        try {
            // Dp is an inline float, so any Number the caller hands in, such as an Integer 1,
            // becomes 1.0f here before the exact float parameter is matched.
            DIVIDER.invokeExact(modifier, thickness.floatValue(), color, composer, changed, dflt);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor). */
    public static SwitchColors switchColors(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack, Composer composer) {
        try {
            // The sixteen longs fill the colors function's colour parameters, and only the four
            // passed ones carry the caller's values. In the defaults mask 0xFFCC the clear bits
            // are 0, 1, 4 and 5. These match the positions of checkedThumb, checkedTrack,
            // uncheckedThumb and uncheckedTrack, while each set bit tells the callee to compute
            // that parameter itself.
            return (SwitchColors) SWITCH_COLORS.invokeExact(SwitchDefaults.INSTANCE, checkedThumb, checkedTrack, 0L, 0L,
                    uncheckedThumb, uncheckedTrack, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0xFFCC);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    public static ButtonColors buttonColors(long container, long content, long disabledContainer, long disabledContent, Composer composer,
                                            int dflt) {
        try {
            // Here dflt comes from the caller, unlike in switchColors, so the caller decides which
            // of the four colours the callee computes itself.
            return (ButtonColors) BUTTON_COLORS.invokeExact(ButtonDefaults.INSTANCE, container, content, disabledContainer,
                    disabledContent, composer, 0, dflt);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** Switch with its thumbContent defaulted. */
    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
                              MutableInteractionSource interactionSource, Composer composer, int changed, int dflt) {
        // The null sits in the thumbContent slot between modifier and enabled.
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, interactionSource, composer, changed, dflt);
    }

    /** OutlinedTextField(String, ...) with readOnly, prefix and suffix defaulted; the slot before isError is supportingText. */
    public static void OutlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
                                         Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
                                         Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
                                         KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
                                         int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
                                         Composer composer, int changed, int changed1, int dflt) {
        // Argument order matters here. False is readOnly, the two nulls after trailingIcon are
        // prefix and suffix, and supportingText then lands in its own slot. The callee takes three
        // changed ints; the third is passed as 0 before dflt.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, textStyle, label, placeholder,
                leadingIcon, trailingIcon, null, null, supportingText, isError, visualTransformation, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, 0,
                dflt);
    }

    /** FilterChip with elevation, border and interactionSource defaulted. */
    public static void FilterChip(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
                                  Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, Object unused,
                                  Composer composer, int changed, int dflt) {
        // The unused parameter is accepted and dropped. The three nulls are elevation, border and
        // interactionSource, and 0 is the second changed int, between changed and dflt.
        ChipKt.FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, null, null, null,
                composer, changed, 0, dflt);
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    public static void CircularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
                                                 Composer composer, int changed, int dflt) {
        try {
            // strokeCap is an inline int and arrives already unwrapped, so it matches the int slot
            // without conversion.
            CIRCULAR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, dflt);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** LinearProgressIndicator(modifier, color, trackColor) with strokeCap defaulted. */
    public static void LinearProgressIndicator(Modifier modifier, long color, long trackColor, Composer composer, int changed, int dflt) {
        try {
            // dflt | 8 sets bit 3, the fourth parameter strokeCap, so the callee replaces the 0
            // passed there with its default whatever the caller's mask says. Bits 0 to 2 stay
            // under the caller's control.
            LINEAR.invokeExact(modifier, color, trackColor, 0, composer, changed, dflt | 8);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
}
