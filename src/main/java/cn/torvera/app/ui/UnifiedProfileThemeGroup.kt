package cn.torvera.app.ui

import android.content.Context
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Vibration
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.ui.theme.ThemeMode
import cn.torvera.app.ui.theme.ThemeRevealController
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper
import n0.d5
import n0.m4_2
import n0.o1_2
import app.snapshot.t1_2
import app.charge.xe
import p0.*

// Settings group content: the appearance row and the touch feedback switch row.
internal class UnifiedProfileThemeGroup(
    private val mode: ThemeMode,
    private val theme: ThemeRevealController,
    private val appearanceExpanded: p0.v0_2<Boolean>,
    private val context: Context,
    private val touchFeedback: p0.v0_2<Boolean>,
) : w8.f_2<Any?, Any?, Any?, Any?> {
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
        val palette = androidx.compose.material.icons.Icons.Outlined.Palette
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
            rememberedClick = {
                onThemeTransitionEnd(controller, appearanceState)
                j8.m_2.a
            }
            composer.i0(rememberedClick)
        }
        val onAppearanceClick = rememberedClick as () -> Unit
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
        val vibration = androidx.compose.material.icons.Icons.Outlined.Vibration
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
            rememberedToggle = { checked: Any? ->
                onTouchFeedbackToggled(currentContext, feedbackState, checked as Boolean)
                j8.m_2.a
            }
            composer.i0(rememberedToggle)
        }
        val onToggle = rememberedToggle as (Boolean) -> Unit
        composer.r(false)
        m4_2.a(feedbackEnabled, onToggle, null, false, null, null, composer, 0, 124)
        g8.a_2.B(composer, false, true, false, false)
    }

    companion object {
        /**
         * This is the appearance row's click handler, not a transition callback. It can only set
         * appearanceState to true, never back to false.
         */
        fun onThemeTransitionEnd(controller: ThemeRevealController, appearanceState: p0.v0_2<Boolean>) {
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
        fun onTouchFeedbackToggled(context: Context, feedbackState: p0.v0_2<Boolean>, value: Boolean) {
            `UnifiedProfile$lambda$123`(feedbackState, value)
            PrefsHelper.setTouchFeedback(value)
            if (value) {
                HapticHelper.tick(context)
            }
        }
    }
}
