package cn.torvera.app.ui

import android.content.Context
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.ui.theme.ThemeMode
import cn.torvera.app.ui.theme.ThemeRevealController
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper
import n0.d5
import n0.m4_2
import n0.o1_2
import app.snapshot.t1_2
import app.charge.ed
import app.charge.vc
import app.charge.xe
import p0.*

// Settings group content: the appearance row and the touch feedback switch row.
internal class UnifiedProfileThemeGroup(
    private val mode: ThemeMode,
    private val theme: ThemeRevealController,
    private val appearanceExpanded: p0.v0_2,
    private val context: Context,
    private val touchFeedback: p0.v0_2,
) : w8.f_2 {
    /**
     * Untyped entry point. It casts each argument and forwards to the typed overload, so a wrong
     * argument type fails here with a ClassCastException.
     */
    override fun invoke(receiver: Any?, content: Any?, changed: Any?): Any? {
        invoke(receiver as y.u_2, content as p0.l_2, (changed as Number).toInt())
        return j8.m_2.a
    }

    fun invoke(receiver: y.u_2, content: p0.l_2, changed: Int) {
        // Returns before any row is emitted only when the mask test holds and skipComposer.D() is
        // true. In every other case the whole group is emitted again.
        if ((changed and 0x11) == 16) {
            val skipComposer = content as p0.p
            if (skipComposer.D()) {
                skipComposer.Q()
                return
            }
        }
        // Build the palette icon once and cache it
        var palette = vc.a
        if (palette == null) {
            val builder = l1.e_2("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = l1.i0.a
            val black = h1.s_2.b
            val fill = h1.j0(black)
            val pathBuilder = l1.g(0)
            pathBuilder.l(12.0f, 22.0f)
            pathBuilder.f(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
            pathBuilder.m(6.49f, 2.0f, 12.0f, 2.0f)
            pathBuilder.n(10.0f, 4.04f, 10.0f, 9.0f)
            pathBuilder.g(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
            pathBuilder.i(-1.77f)
            pathBuilder.g(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f)
            pathBuilder.g(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f)
            pathBuilder.g(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f)
            pathBuilder.f(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f)
            pathBuilder.e()
            pathBuilder.l(12.0f, 4.0f)
            pathBuilder.g(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f)
            pathBuilder.n(3.59f, 8.0f, 8.0f, 8.0f)
            pathBuilder.g(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
            pathBuilder.g(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f)
            pathBuilder.g(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f)
            pathBuilder.g(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
            pathBuilder.h(16.0f)
            pathBuilder.g(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            pathBuilder.f(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f)
            pathBuilder.e()
            l1.e_2.a(builder, pathBuilder.c, fill)
            val fill2 = h1.j0(black)
            // The four dot sub-paths share one shape and differ only in their start points: (6.5,
            // 11.5), (9.5, 7.5), (14.5, 7.5) and (17.5, 11.5). Each dot gets its own fill object.
            l1.e_2.a(
                builder,
                ArrayList(32).apply {
                    add(l1.o_2(6.5f, 11.5f))
                    add(l1.w_2(-1.5f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                },
                fill2
            )
            val fill3 = h1.j0(black)
            l1.e_2.a(
                builder,
                ArrayList(32).apply {
                    add(l1.o_2(9.5f, 7.5f))
                    add(l1.w_2(-1.5f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                },
                fill3
            )
            val fill4 = h1.j0(black)
            l1.e_2.a(
                builder,
                ArrayList(32).apply {
                    add(l1.o_2(14.5f, 7.5f))
                    add(l1.w_2(-1.5f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                },
                fill4
            )
            val fill5 = h1.j0(black)
            l1.e_2.a(
                builder,
                ArrayList(32).apply {
                    add(l1.o_2(17.5f, 11.5f))
                    add(l1.w_2(-1.5f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                },
                fill5
            )
            palette = builder.b()
            vc.a = palette
        }
        val label = mode.label
        val composer = content as p0.p
        composer.W(852998136)
        val themeChanged = composer.f(theme)
        val controller = theme
        val appearanceState = appearanceExpanded
        var rememberedClick = composer.L()
        val empty = p0.k_2.a
        // The click lambda is replaced only when themeChanged is true or nothing is stored yet. A
        // new appearanceExpanded instance alone keeps the old lambda, along with the
        // appearanceState it captured.
        if (themeChanged || rememberedClick === empty) {
            rememberedClick = w8.a_2 {
                onThemeTransitionEnd(controller, appearanceState)
                j8.m_2.a
            }
            composer.i0(rememberedClick)
        }
        val onAppearanceClick = rememberedClick as w8.a_2
        composer.r(false)
        // The trailing text comes from mode.label and is read again on every pass.
        SettingsRow("外观", palette, label, onAppearanceClick, composer, 6, 0)
        val modifier = b1.l_2.a
        val rowModifier = androidx.compose.foundation.layout.c_2.h(
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 55f,
            0.0f, 2
        )
        val verticalAlignment = b1.b_2.k
        val currentContext = context
        val feedbackState = touchFeedback
        composer.W(693286680)
        val measurePolicy = y.u0_2.a(y.j_2.a, verticalAlignment, composer)
        composer.W(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.n()
        val nodeConstructor = w1.i_2.b
        val skippableContent = u1.t0_2.h(rowModifier)
        composer.Z()
        if (composer.O) {
            composer.m(nodeConstructor)
        } else {
            composer.l0()
        }
        p0.q.O(measurePolicy, composer, w1.i_2.e)
        p0.q.O(localMap, composer, w1.i_2.d)
        val setCompositeKeyHash = w1.i_2.f
        if (composer.O || composer.L() != compositeKeyHash) {
            g8.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        g8.a_2.u(0, skippableContent, t1_2(composer), composer, 2058660585)
        // Build the vibration icon once and cache it
        var vibration = ed.a
        if (vibration == null) {
            val builder = l1.e_2("Outlined.Vibration", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = l1.i0.a
            val fill = h1.j0(h1.s_2.b)
            val pathBuilder = l1.g(0)
            pathBuilder.l(0.0f, 15.0f)
            pathBuilder.i(2.0f)
            pathBuilder.j(2.0f, 9.0f)
            pathBuilder.j(0.0f, 9.0f)
            pathBuilder.r(6.0f)
            pathBuilder.e()
            pathBuilder.l(3.0f, 17.0f)
            pathBuilder.i(2.0f)
            pathBuilder.j(5.0f, 7.0f)
            pathBuilder.j(3.0f, 7.0f)
            pathBuilder.r(10.0f)
            pathBuilder.e()
            pathBuilder.l(22.0f, 9.0f)
            pathBuilder.r(6.0f)
            pathBuilder.i(2.0f)
            pathBuilder.j(24.0f, 9.0f)
            pathBuilder.i(-2.0f)
            pathBuilder.e()
            pathBuilder.l(19.0f, 17.0f)
            pathBuilder.i(2.0f)
            pathBuilder.j(21.0f, 7.0f)
            pathBuilder.i(-2.0f)
            pathBuilder.r(10.0f)
            pathBuilder.e()
            pathBuilder.l(16.5f, 3.0f)
            pathBuilder.i(-9.0f)
            pathBuilder.f(6.67f, 3.0f, 6.0f, 3.67f, 6.0f, 4.5f)
            pathBuilder.r(15.0f)
            pathBuilder.g(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f)
            pathBuilder.i(9.0f)
            pathBuilder.g(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f)
            pathBuilder.r(-15.0f)
            pathBuilder.g(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
            pathBuilder.e()
            pathBuilder.l(16.0f, 19.0f)
            pathBuilder.j(8.0f, 19.0f)
            pathBuilder.j(8.0f, 5.0f)
            pathBuilder.i(8.0f)
            pathBuilder.r(14.0f)
            pathBuilder.e()
            l1.e_2.a(builder, pathBuilder.c, fill)
            vibration = builder.b()
            ed.a = vibration
        }
        o1_2.b(
            vibration, null, androidx.compose.foundation.layout.c_2.k(modifier, 21f),
            AppColors.getTextPrimary(composer, 6), composer, 432, 0
        )
        d5.b(
            "触感反馈",
            androidx.compose.foundation.layout.a_2.l(y.RowWeight.a(1.0f), 14f, 0.0f, 0.0f, 0.0f, 14), 0L, xe.b(15), null,
            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060
        )
        // The switch value is read fresh on each pass. Only the toggle lambda below is kept across
        // passes.
        val feedbackEnabled = `UnifiedProfile$lambda$122`(feedbackState)
        composer.W(735934365)
        val contextChanged = composer.h(currentContext)
        var rememberedToggle = composer.L()
        // The toggle lambda is rebuilt only when contextChanged is true or nothing is stored yet.
        // Until then it keeps the feedbackState it captured.
        if (contextChanged || rememberedToggle === empty) {
            rememberedToggle = w8.c_2 { checked ->
                onTouchFeedbackToggled(currentContext, feedbackState, checked as Boolean)
                j8.m_2.a
            }
            composer.i0(rememberedToggle)
        }
        val onToggle = rememberedToggle as w8.c_2
        composer.r(false)
        m4_2.a(feedbackEnabled, onToggle, null, false, null, null, composer, 0, 124)
        g8.a_2.B(composer, false, true, false, false)
    }

    companion object {
        /**
         * This is the appearance row's click handler, not a transition callback. It can only set
         * appearanceState to true, never back to false.
         */
        fun onThemeTransitionEnd(controller: ThemeRevealController, appearanceState: p0.v0_2) {
            // Ignore the tap while a theme reveal animation is still running
            if (!controller.transitioning) {
                `UnifiedProfile$lambda$126`(appearanceState, true)
            }
        }

        /**
         * The in-memory state is updated before PrefsHelper persists it. A tick plays only when
         * feedback is turned on, and only after the new value is saved. Turning feedback off is
         * silent.
         */
        fun onTouchFeedbackToggled(context: Context, feedbackState: p0.v0_2, value: Boolean) {
            `UnifiedProfile$lambda$123`(feedbackState, value)
            PrefsHelper.setTouchFeedback(value)
            if (value) {
                HapticHelper.tick(context)
            }
        }
    }
}
