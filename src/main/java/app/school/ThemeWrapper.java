/*
 * Two composables wrap screen content. applyTorveRaTheme applies the app theme, picked from the
 * stored theme mode and the system dark setting. themedBackdrop draws the content inside a
 * full-width, bordered, rounded Surface coloured from the current color scheme. Each one opens a
 * restart group and skips its body when Compose reports nothing changed. After closing the group,
 * each one registers a lambda that calls the same function again with the same arguments, so that
 * function can be recomposed on its own.
 */
package app.school;

import cn.torvera.app.ui.theme.ThemeKt;
import cn.torvera.app.ui.theme.ThemeMode;
import cn.torvera.app.utils.PrefsHelper;

import app.compose.Foundation;
import app.compose.Material3;
import app.compose.Packed;
import app.compose.ComposeRuntime;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class ThemeWrapper {
    public static final void applyTorveRaTheme(androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changedFlags) {
        // Must be matched by endRestartGroup below, and that call runs on both the skip path and
        // the draw path.
        composer.startRestartGroup(1804868309);
        // With the low bits at 2 and a skipping composer, the previous output is kept.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The theme mode is read from preferences on every recomposition and resolved against
            // the value isSystemInDarkTheme gives for this composer.
            ThemeKt.TorveRaThemeSpecific(
                ThemeMode.Companion.restore(PrefsHelper.INSTANCE.getThemeMode()).resolve(Foundation.isSystemInDarkTheme(composer)),
                (kotlin.jvm.functions.Function2) content,
                composer,
                48
            );
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a recomposition lambda that calls the function again. The lambda sets bit
            // 0 in the flags passed through updateChangedFlags.
            scope.updateScope((c, changed) -> { applyTorveRaTheme(content, c, ComposeRuntime.updateChangedFlags(changedFlags | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    public static final void themedBackdrop(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changedFlags) {
        androidx.compose.ui.Modifier modifier2 = modifier;
        composer.startRestartGroup(138657299);
        // Bits 1 and 2 are forced on, then bits 0, 1 and 4 are kept. Example: changedFlags 16
        // gives (16|6)&19 = 18, which may skip, while changedFlags 0 gives 2 and always draws.
        int dirty = (changedFlags | 6) & 19;
        if (dirty != 18 || !composer.getSkipping()) {
            modifier2 = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier backdropModifier = SizeKt.fillMaxWidth(modifier2, 1f);
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = Material3.LocalColorScheme;

            // The color scheme is read from LocalColorScheme twice, once for the fill and once for
            // the border's outline colour.
            long colorSurface = Packed.surface((androidx.compose.material3.ColorScheme) composer.consume(compositionLocal));
            float elevation = 0f;
            // Corner value 16 and border width 0.65 go to the Packed helpers. Elevation 0 is
            // passed for both elevation arguments, and content is wrapped in ScreenContent with
            // code 0.
            Material3.Surface(
                backdropModifier,
                Packed.roundedCornerShape(16),
                colorSurface,
                0L,
                elevation,
                elevation,
                Packed.borderStroke((float)0.65, Packed.outline((androidx.compose.material3.ColorScheme) composer.consume(compositionLocal))),
                ComposableLambdaKt.composableLambda(composer, -1017411794, true, new ScreenContent(content, 0)),
                composer,
                12582912,
                56
            );
        } else {
            composer.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda gets the modifier argument as it was passed in, not the replacement used
            // while drawing.
            scope.updateScope((c, changed) -> { themedBackdrop(modifier, content, c, ComposeRuntime.updateChangedFlags(changedFlags | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
