package app.school;

import cn.torvera.app.ui.theme.ThemeKt;
import cn.torvera.app.ui.theme.ThemeMode;
import cn.torvera.app.utils.PrefsHelper;

import d0.e_2;
import n0.e4_2;
import n0.u0_2;
import n0.s0_2;
import x0.a_2;
import x0.f_2;
import v5.l3_2;
import v5.ob;

/**
 * Theme entry points for Compose content; both functions follow the composer protocol of start
 * group, skip or emit, then register a recompose callback.
 */
public abstract class ThemeWrapper {
    public static final void applyTorveRaTheme(a_2 composableFunction, p0.l_2 composer, int i) {
        p0.p mComposer = (p0.p)(composer);
        mComposer.X(1804868309);
        // When the changed bits say the argument is unchanged and the composer allows skipping,
        // the body is skipped and the previous output kept.
        if ((i & 3) == 2 && mComposer.D()) {
            mComposer.Q();
        } else {
            // The theme mode is read from preferences on every recomposition and resolved against
            // the value ob.a gives for this composer.
            ThemeKt.TorveRaThemeSpecific(
                ThemeMode.Companion.restore(PrefsHelper.INSTANCE.getThemeMode()).resolve(ob.a(mComposer)),
                composableFunction,
                mComposer,
                48
            );
        }

        // Only present when this call is a restartable scope; the callback re-invokes with the
        // same lambda and flags.
        p0.k1_2 scopeUpdateScope2 = mComposer.v();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.d = new ThemeWrapperUpdate(i, 0, composableFunction);
        }
    }

    public static final void themedBackdrop(b1.o_2 modifier, a_2 composableFunction, p0.l_2 composer, int i) {
        b1.o_2 modifier2 = modifier;
        p0.p mComposer = (p0.p)(composer);
        mComposer.X(138657299);
        // Bit 6 is forced on, so skipping depends only on whether the content lambda changed.
        int mFlags = (i | 6) & 19;
        if (mFlags != 18 || !mComposer.D()) {
            // The incoming modifier is always replaced by the empty modifier, so callers'
            // modifiers are ignored here.
            modifier2 = b1.l_2.a;
            b1.o_2 backdropModifier = androidx.compose.foundation.layout.c_2.d(modifier2, 1f);
            p0.i2_2 compositionLocal = u0_2.a;

            long colorSurface = ((s0_2)(mComposer.k(compositionLocal))).p;
            float snd = 0f;
            e4_2.a(
                backdropModifier,
                e_2.a(16),
                colorSurface,
                0L,
                snd,
                snd,
                l3_2.a((float)0.65, ((s0_2)(mComposer.k(compositionLocal))).A),
                f_2.b(mComposer, -1017411794, new ThemedBackdropContent(composableFunction, 0)),
                mComposer,
                12582912,
                56
            );
        } else {
            mComposer.Q();
        }

        p0.k1_2 scopeUpdateScope2 = mComposer.v();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.d = new ThemedBackdropUpdate(modifier2, composableFunction, i, 0);
        }
    }
}
