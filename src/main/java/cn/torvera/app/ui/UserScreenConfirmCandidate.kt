package cn.torvera.app.ui

import android.content.Context

import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import p0.*

/**
 * Button that confirms the candidate code via the view model. It is disabled while the candidate
 * is empty or a roll is in progress.
 */
class UserScreenConfirmCandidate(
    private val candidateCode: String,
    private val isRolling: Boolean,
    private val context: Context,
    private val viewModel: MainViewModel
) : (p0.l_2, Int) -> Unit {

    override fun invoke(composer: p0.l_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as p0.p
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        // An empty candidate or an active roll disables the button, so confirmCandidate is never
        // triggered for an empty code through this button.
        val enabled = candidateCode.length > 0 && !isRolling
        val buttonColors = n0.r_2.a(AppColors.getAccent(composer, 6), 0L, 0L, 0L, composer, 14)
        val shape = d0.e_2.a(14)
        val composerImpl = composer as p0.p
        composerImpl.W(1426306961)
        // The listener captures only context and viewModel, so only those are keys. candidateCode
        // is not captured and only feeds the enabled flag.
        val keysChanged = composerImpl.h(context) or composerImpl.h(viewModel)
        var confirmClick = composerImpl.L()
        if (keysChanged || confirmClick == p0.k_2.a) {
            val listener: () -> Unit = {
                HapticHelper.click(context)
                viewModel.confirmUseCandidateCode()
            }
            confirmClick = listener
            composerImpl.i0(confirmClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onConfirm = confirmClick as () -> Unit
        composerImpl.r(false)
        n0.a1_2.a(onConfirm, null, enabled, shape, buttonColors, null, null, null, null,
            ComposableSingletons.UserScreenKt.lambda_10, composerImpl, 805306368, 482)
    }
}
