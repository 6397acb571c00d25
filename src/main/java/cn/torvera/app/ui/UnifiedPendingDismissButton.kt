/*
 * Renders a text button for the pending prompt. Its click action is a UnifiedActionRunner built
 * from tap and pending, cached in the composer and rebuilt only when tap changes. The companion's
 * dismissPending calls tap and then sets pending to false, leaving the stored order itself
 * untouched.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.Material3

// 只关闭待处理提示框的按钮。
internal class UnifiedPendingDismissButton(
    private val tap: () -> Unit,
    private val pending: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    companion object {
        @JvmStatic
        fun dismissPending(tap: () -> Unit, pending: MutableState<Boolean>) {
            tap()
            pending.value = false
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        composer.startReplaceableGroup(894046492)
        val changed = composer.changed(tap)
        val stored = composer.rememberedValue()
        val dismissAction: () -> Unit
        // Composer.Empty marks the first composition, so an action is built once even if tap never
        // changes.
        if (changed || stored === Composer.Empty) {
            dismissAction = UnifiedActionRunner(tap, pending, 1) as () -> Unit
            composer.updateRememberedValue(dismissAction)
        } else {
            dismissAction = stored as () -> Unit
        }

        composer.endReplaceableGroup()
        Material3.TextButton(dismissAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_5, composer, 805306368, 510)
    }
}
