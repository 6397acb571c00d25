package app.school;

import cn.torvera.app.ui.theme.ThemeKt;
import cn.torvera.app.ui.theme.ThemeMode;
import cn.torvera.app.utils.PrefsHelper;

import d0.e_2;
import n0.e4_2;
import n0.u0_2;
import x0.f_2;
import v5.l3_2;
import v5.ob;

/**
 * Theme entry points for Compose content; both functions follow the composer protocol of start
 * group, skip or emit, then register a recompose callback.
 */
public abstract class ThemeWrapper {
    public static final void applyTorveRaTheme(androidx.compose.runtime.internal.ComposableLambda composableFunction, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer mComposer = (androidx.compose.runtime.Composer)(composer);
        mComposer.startRestartGroup(1804868309);
        // When the changed bits say the argument is unchanged and the composer allows skipping,
        // the body is skipped and the previous output kept.
        if ((i & 3) == 2 && mComposer.getSkipping()) {
            mComposer.skipToGroupEnd();
        } else {
            // The theme mode is read from preferences on every recomposition and resolved against
            // the value ob.a gives for this composer.
            ThemeKt.TorveRaThemeSpecific(
                ThemeMode.Companion.restore(PrefsHelper.INSTANCE.getThemeMode()).resolve(ob.a(mComposer)),
                (kotlin.jvm.functions.Function2) composableFunction,
                mComposer,
                48
            );
        }

        // Only present when this call is a restartable scope; the callback re-invokes with the
        // same lambda and flags.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope2 = mComposer.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope((c, changed) -> { applyTorveRaTheme(composableFunction, (androidx.compose.runtime.Composer) c, p0.q.P(i | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    public static final void themedBackdrop(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda composableFunction, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.ui.Modifier modifier2 = modifier;
        androidx.compose.runtime.Composer mComposer = (androidx.compose.runtime.Composer)(composer);
        mComposer.startRestartGroup(138657299);
        // Bit 6 is forced on, so skipping depends only on whether the content lambda changed.
        int mFlags = (i | 6) & 19;
        if (mFlags != 18 || !mComposer.getSkipping()) {
            // The incoming modifier is always replaced by the empty modifier, so callers'
            // modifiers are ignored here.
            modifier2 = b1.l_2.a;
            androidx.compose.ui.Modifier backdropModifier = androidx.compose.foundation.layout.c_2.d(modifier2, 1f);
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = u0_2.a;

            long colorSurface = n0.ColorSchemeFields.getP((androidx.compose.material3.ColorScheme) mComposer.consume(compositionLocal));
            float snd = 0f;
            e4_2.a(
                backdropModifier,
                e_2.a(16),
                colorSurface,
                0L,
                snd,
                snd,
                l3_2.a((float)0.65, n0.ColorSchemeFields.getA((androidx.compose.material3.ColorScheme) mComposer.consume(compositionLocal))),
                f_2.b(mComposer, -1017411794, new ScreenContent(composableFunction, 0)),
                mComposer,
                12582912,
                56
            );
        } else {
            mComposer.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope2 = mComposer.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope((c, changed) -> { themedBackdrop(modifier, composableFunction, (androidx.compose.runtime.Composer) c, p0.q.P(i | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
