/*
 * Renders a settings group inside a ColumnScope, made of an appearance row and a touch feedback
 * switch row, by calling the Composer directly. The generic invoke passes its arguments to the
 * typed invoke, which may skip the whole group first. The appearance click and the switch toggle
 * are lambdas stored in the composer's remembered slots and rebuilt only when their key input
 * changes. The companion functions they call work on the MutableState values this class holds.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import android.content.Context
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Vibration
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.ui.theme.ThemeMode
import cn.torvera.app.ui.theme.ThemeRevealController
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.layout.heightIn

// Settings group content: the appearance row and the touch feedback switch row.
internal class UnifiedProfileThemeGroup(
    private val mode: ThemeMode,
    private val theme: ThemeRevealController,
    private val appearanceExpanded: MutableState<Boolean>,
    private val context: Context,
    private val touchFeedback: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Untyped entry point: if the receiver is not a ColumnScope, the composer is not a Composer or
     * changed is not a Number, the cast throws ClassCastException.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        invoke(receiver as ColumnScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * With changed = 16, changed and 0x11 is 16, so the skip check runs. With changed = 17 the
     * result is 17, so the rows are emitted whatever composer.skipping says.
     */
    fun invoke(receiver: ColumnScope, composer: Composer, changed: Int) {
        // Returns before any row is emitted only when the mask test holds and composer.skipping is
        // true. In every other case the whole group is emitted again.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Build the palette icon once and cache it
        val palette = androidx.compose.material.icons.Icons.Outlined.Palette
        val label = mode.label
        composer.startReplaceableGroup(852998136)
        val themeChanged = composer.changed(theme)
        var rememberedClick = composer.rememberedValue()
        // The click lambda is replaced only when themeChanged is true or nothing is stored yet. A
        // new appearanceExpanded instance alone keeps the old lambda, along with the
        // appearanceExpanded it captured.
        if (themeChanged || rememberedClick === Composer.Empty) {
            rememberedClick = {
                onThemeTransitionEnd(theme, appearanceExpanded)
                Unit
            }
            composer.updateRememberedValue(rememberedClick)
        }
        // This cast back to a function type holds only because the branch above is the only code
        // that writes this slot.
        val onAppearanceClick = rememberedClick as () -> Unit
        composer.endReplaceableGroup()
        SettingsRow("外观", palette, label, onAppearanceClick, composer, 6, 0)
        val rowModifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 55f.dp)
        val verticalAlignment = Alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val measurePolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeConstructor = ComposeUi.NodeConstructor
        val skippableContent = ComposeUi.modifierMaterializerOf(rowModifier)
        composer.startReusableNode()
        // On the first composition a new layout node is created. On later passes the node already
        // in the slot table is reused, so the row keeps its identity.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(measurePolicy, composer, ComposeUi.SetMeasurePolicy)
        ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUi.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current compoundKeyHash, so an unchanged hash is not written again on each
        // recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        // Applies rowModifier (full width, at least 55dp tall) to the node before the children
        // below are emitted.
        ComposeRuntime.materialize(0, skippableContent, SkippableUpdater<Any>(composer), composer, 2058660585)
        // Build the vibration icon once and cache it
        val vibration = androidx.compose.material.icons.Icons.Outlined.Vibration
        Material3.Icon(
            vibration, null, Modifier.size(21f.dp),
            AppColors.getTextPrimary(composer, 6), composer, 432, 0
        )
        // rowWeight(1f) lets the label take the remaining width, 14dp from the icon, which pushes
        // the switch to the row's right edge.
        Material3.Text(
            "触感反馈",
            Foundation.rowWeight(1.0f).padding(14f.dp, 0.0f.dp, 0.0f.dp, 0.0f.dp), 0L, ComposeUi.sp(15), null,
            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060
        )
        // The switch shows the result of `UnifiedProfile$lambda$122`(touchFeedback) as its checked
        // state, so it follows touchFeedback and does not hold its own state.
        val feedbackEnabled = `UnifiedProfile$lambda$122`(touchFeedback)
        composer.startReplaceableGroup(735934365)
        // changedInstance compares by identity, so only a different Context object causes the
        // toggle to be rebuilt.
        val contextChanged = composer.changedInstance(context)
        var rememberedToggle = composer.rememberedValue()
        // The toggle lambda is rebuilt only when contextChanged is true or nothing is stored yet.
        // Until then it keeps the touchFeedback it captured.
        if (contextChanged || rememberedToggle === Composer.Empty) {
            rememberedToggle = { checked: Any? ->
                onTouchFeedbackToggled(context, touchFeedback, checked as Boolean)
                Unit
            }
            composer.updateRememberedValue(rememberedToggle)
        }
        val onToggle = rememberedToggle as (Boolean) -> Unit
        composer.endReplaceableGroup()
        Material3.Switch(feedbackEnabled, onToggle, null, false, null, null, composer, 0, 124)
        // Comes last, after the icon, text and switch have been emitted inside the row.
        ComposeRuntime.endGroups(composer, false, true, false, false)
    }

    companion object {
        /**
         * Called from the appearance row's click. If controller.transitioning is true, nothing
         * happens. Otherwise `UnifiedProfile$lambda$126` is called with appearanceState and true.
         */
        fun onThemeTransitionEnd(controller: ThemeRevealController, appearanceState: MutableState<Boolean>) {
            // Ignore the tap while a theme reveal animation is still running
            if (!controller.transitioning) {
                `UnifiedProfile$lambda$126`(appearanceState, true)
            }
        }

        /**
         * The state is updated first, so the switch redraws with the new value, and then the value
         * is persisted. HapticHelper.tick runs only when value is true, so turning feedback on
         * gives a tick and turning it off does not.
         */
        fun onTouchFeedbackToggled(context: Context, feedbackState: MutableState<Boolean>, value: Boolean) {
            `UnifiedProfile$lambda$123`(feedbackState, value)
            PrefsHelper.setTouchFeedback(value)
            if (value) {
                HapticHelper.tick(context)
            }
        }
    }
}
