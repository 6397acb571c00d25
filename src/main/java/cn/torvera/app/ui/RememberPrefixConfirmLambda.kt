package cn.torvera.app.ui

import cn.torvera.app.model.BathCode
import p0.*

/**
 * Confirm button of the remember-prefix dialog; it is enabled only when the typed text passes
 * BathCode.isPrefix.
 */
internal class RememberPrefixConfirmLambda(
    private val viewModel: MainViewModel?,
    private val prefixState: p0.v0_2<String>,
    private val showRememberPrefixDialogState: p0.v0_2<Boolean>,
) : Function2<p0.l_2, Int, Unit> {
    override fun invoke(
        composer: p0.l_2,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        val enabled = BathCode.isPrefix(prefixState.value)
        val composerImpl = composer as p0.p
        composerImpl.W(1426400428)
        // The prefix and dialog states are not keys: the handler reads prefix.value at click time,
        // so it always saves the latest input.
        val viewModelChanged = composerImpl.h(viewModel)
        val model = viewModel
        val prefix = prefixState
        val showDialog = showRememberPrefixDialogState
        var onClick = composerImpl.L()
        if (viewModelChanged || onClick == p0.k_2.a) {
            val rememberPrefix: () -> Unit = {
                if (model != null) {
                    model.rememberQzhqPrefix(prefix.value)
                }
                showDialog.value = false
            }
            onClick = rememberPrefix
            composerImpl.i0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composerImpl.r(false)
        n0.a1_2.p(
            action, null, enabled, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_12,
            composerImpl, 805306368, 506
        )
    }
}
