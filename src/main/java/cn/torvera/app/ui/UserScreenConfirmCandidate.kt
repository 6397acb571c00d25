/*
 * Draws a confirm button for a candidate code that is enabled only for a non-empty candidate while
 * no roll is running; its remembered click listener gives a haptic click and asks the view model
 * to confirm the candidate.
 */
package cn.torvera.app.ui

import android.content.Context

import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.compose.Material3

class UserScreenConfirmCandidate(
    private val candidateCode: String,
    private val isRolling: Boolean,
    private val context: Context,
    private val viewModel: MainViewModel
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // For example an empty candidate, or "1234" while isRolling is true, both give a disabled
        // button.
        val enabled = candidateCode.length > 0 && !isRolling
        val buttonColors = Material3.buttonColors(AppColors.getAccent(composer, 6), 0L, 0L, 0L, composer, 14)
        val shape = RoundedCornerShape(14.dp)
        composer.startReplaceableGroup(1426306961)
        // candidateCode and isRolling are not keys, since the listener reads neither; it is
        // rebuilt only when context or viewModel changes.
        val keysChanged = composer.changedInstance(context) or composer.changedInstance(viewModel)
        var confirmClick = composer.rememberedValue()
        if (keysChanged || confirmClick == Composer.Empty) {
            val listener: () -> Unit = {
                HapticHelper.click(context)
                viewModel.confirmUseCandidateCode()
            }
            confirmClick = listener
            composer.updateRememberedValue(confirmClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onConfirm = confirmClick as () -> Unit
        composer.endReplaceableGroup()
        Material3.Button(onConfirm, null, enabled, shape, buttonColors, null, null, null, null,
            ComposableSingletons.UserScreenKt.lambda_10, composer, 805306368, 482)
    }
}
