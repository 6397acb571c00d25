package cn.torvera.app.ui

import p0.*

/**
 * Dismiss button of the update dialog, composed only when no download is running.
 */
internal class AppUpdateDialogDismissButton(
    private val isDownloading: Boolean,
    private val viewModel: MainViewModel,
) : Function2<p0.l_2, Int, Unit> {
    override fun invoke(composer: p0.l_2, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        // The dismiss button is hidden while a download is running
        if (!isDownloading) {
            val composerImpl = composer as p0.p
            composerImpl.W(-1816336482)
            // Only the view model is a key; the close handler is rebuilt when it changes.
            val viewModelChanged = composerImpl.h(viewModel)
            val model = viewModel
            var onClick = composerImpl.L()
            if (viewModelChanged || onClick == p0.k_2.a) {
                val close: () -> Unit = { model.closeUpdateDialog() }
                onClick = close
                composerImpl.i0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val action = onClick as () -> Unit
            // Ends the group started above; skipping it would unbalance the composer.
            composerImpl.r(false)
            n0.a1_2.p(
                action, null, false, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_16,
                composerImpl, 805306368, 510
            )
        }
    }
}
