package cn.torvera.app.ui

import p0.*

/**
 * Dismiss button of the remember-prefix dialog; closing it discards the typed prefix without
 * saving.
 */
internal class RememberPrefixDismissLambda(private val showRememberPrefixDialogState: p0.v0_2<Boolean>) :
    Function2<p0.l_2, Int, Unit> {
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
        val composerImpl = composer as p0.p
        composerImpl.W(1426407246)
        val showDialog = showRememberPrefixDialogState
        var onClick = composerImpl.L()
        // No keys are checked, so the first handler is kept for the life of this group, bound to
        // the first state object passed in.
        if (onClick == p0.k_2.a) {
            val dismiss: () -> Unit = { showDialog.value = false }
            onClick = dismiss
            composerImpl.i0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composerImpl.r(false)
        n0.a1_2.p(
            action, null, false, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_13,
            composerImpl, 805306374, 510
        )
    }
}
