/*
 * Renders a text button, labelled by UnifiedContinueOrderLabel, whose click action is a
 * UnifiedAppRunner over tap, the result launcher, the activity, the campus view model and pending.
 * The action is remembered in the composer and rebuilt when tap, school, activity or campus
 * changes. openSchoolActivity calls tap and hides the prompt, then starts SchoolActivity through
 * school, so the activity's result comes back to that launcher's callback.
 */
package cn.torvera.app.ui

import android.app.Activity
import android.content.Intent
import cn.torvera.campuscard.SchoolActivity
import app.school.ElectricViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.Material3

// 关闭待处理提示框并打开 SchoolActivity，mode 取决于已存的订单类型。
internal class UnifiedPendingOpenButton(
    private val tap: () -> Unit,
    private val school: ManagedActivityResultLauncher<Intent, *>,
    private val activity: Activity,
    private val campus: ElectricViewModel,
    private val pending: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    companion object {

        @JvmStatic
        fun openSchoolActivity(
            tap: () -> Unit,
            school: ManagedActivityResultLauncher<Intent, *>,
            activity: Activity,
            viewModel: ElectricViewModel,
            pending: MutableState<Boolean>,
        ) {
            tap()
            // The prompt is hidden before the launch, so it is already gone when SchoolActivity
            // comes up.
            pending.value = false
            // Only the exact value "electric" keeps that mode. Null, "payment" or any other stored
            // value launches with "payment".
            val mode = if (viewModel.prefs.getPendingMode() == "electric") "electric" else "payment"
            school.launch(Intent(activity, SchoolActivity::class.java).putExtra("mode", mode))
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        composer.startReplaceableGroup(894038460)
        // school, activity and campus are compared by instance, so a new launcher or activity
        // after recreation yields a new action.
        val changed = composer.changed(tap) or composer.changedInstance(school) or composer.changedInstance(activity) or composer.changedInstance(campus)
        val stored = composer.rememberedValue()
        val openAction: () -> Unit
        if (changed || stored === Composer.Empty) {
            openAction = UnifiedAppRunner(tap, school, activity, campus, pending) as () -> Unit
            composer.updateRememberedValue(openAction)
        } else {
            openAction = stored as () -> Unit
        }
        composer.endReplaceableGroup()
        Material3.TextButton(openAction, null, false, null, null, null, null, UnifiedContinueOrderLabel as ComposableLambda, composer, 805306368, 510)
    }
}
