/*
 * Wraps foundation composables and layout helpers as static methods that take the Composer
 * directly, so Java callers supply the composer and masks themselves. Most methods forward
 * straight to the library function with a changed mask of zero. Image alone goes through a
 * MethodHandle resolved once when the class loads, because its JVM name carries a suffix from its
 * inline-class parameters.
 */
package app.compose;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Compose foundation calls with an explicit composer, for the app's explicit-composer callers. */
public final class Foundation {
    private Foundation() {}

    /**
     * Resolved in the static block below. If the lookup fails, the LinkageError surfaces as a
     * failure to initialise the class, so every method here becomes unusable, not just Image.
     */
    private static final MethodHandle IMAGE;

    static {
        try {
            IMAGE = MethodHandles.publicLookup().findStatic(ImageKt.class, "Image-5h-nEew", MethodType.methodType(void.class,
                    ImageBitmap.class, String.class, Modifier.class, Alignment.class, ContentScale.class, float.class,
                    ColorFilter.class, int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("Image", e);
        }
    }

    /** Image(ImageBitmap, description, modifier, alignment) with the rest defaulted. */
    public static void Image(ImageBitmap bitmap, String description, Modifier modifier, Alignment alignment, Composer composer,
                             int changed, int dflt) {
        try {
            // invokeExact demands the exact declared types, so the nulls are cast to ContentScale
            // and ColorFilter; an untyped null would make the call fail with a type mismatch.
            // Alpha goes in as 1f and filter quality as 0. Whether the callee swaps any of these
            // for its own defaults rests on the bits the caller sets in dflt.
            IMAGE.invokeExact(bitmap, description, modifier, alignment, (ContentScale) null, 1f, (ColorFilter) null, 0, composer,
                    changed, dflt);
        } catch (RuntimeException | Error e) {
            // invokeExact declares Throwable, so unchecked exceptions pass through as they are and
            // only checked ones are wrapped below.
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** isSystemInDarkTheme(). */
    public static boolean isSystemInDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    /** Spacer(modifier). */
    public static void Spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** rememberScrollState(). */
    public static ScrollState rememberScrollState(Composer composer) {
        // Initial scroll of 0 with defaults mask 1: bit 0 is set, so the first parameter takes the
        // callee's own default.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** The Box measure policy for the content alignment. */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    /** The Column measure policy. */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    /** The Row measure policy. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }

    /** RowScope's weight(weight, fill = true) on a fresh modifier. */
    public static Modifier rowWeight(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
