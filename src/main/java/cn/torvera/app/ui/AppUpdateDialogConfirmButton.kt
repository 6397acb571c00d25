package cn.torvera.app.ui

import android.content.Context
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import p0.*

/**
 * Confirm button of the update dialog; it stays disabled while a download is in progress.
 */
internal class AppUpdateDialogConfirmButton(
    private val isDownloading: Boolean,
    private val context: Context,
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
        val enabled = !isDownloading
        val colors: n0.q = n0.r_2.a(AppColors.getAccent(composer, 6), 0L, 0L, 0L, composer, 14)
        val shape: d0.d_2 = d0.e_2.a(14)
        val composerImpl = composer as p0.p
        composerImpl.W(-1816360697)
        // Both keys are checked so the cached handler never holds a stale context or view model.
        val keysChanged = composerImpl.h(context) or composerImpl.h(viewModel)
        val capturedContext = context
        val model = viewModel
        // Remembered click handler, recreated when context or view model change
        var onClick = composerImpl.L()
        // The empty sentinel means no handler has been stored yet for this group.
        if (keysChanged || onClick == p0.k_2.a) {
            // Haptic feedback fires before the download starts, on every click.
            val startDownload: () -> Unit = {
                HapticHelper.click(capturedContext)
                model.startDownloadUpdate(capturedContext)
            }
            onClick = startDownload
            composerImpl.i0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        // Closes the replaceable group opened by W; the two calls must stay paired.
        composerImpl.r(false)
        n0.a1_2.a(
            action, null, enabled, shape, colors, null, null, null, null,
            x0.f_2.b(composerImpl, -1274159855, AppUpdateDialogButtonContent(isDownloading, viewModel)), composerImpl,
            805306368, 482
        )
    }
}
