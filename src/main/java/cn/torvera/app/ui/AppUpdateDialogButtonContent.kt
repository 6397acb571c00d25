package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import n0.d5
import p0.*

/**
 * Content of the update dialog's confirm button; the label follows download state first, then any
 * update error.
 */
internal class AppUpdateDialogButtonContent(
    private val isDownloading: Boolean,
    private val viewModel: MainViewModel,
) : Function3<y.v0_2, p0.l_2, Int, Unit> {
    override fun invoke(
        rowScope: y.v0_2,
        composer: p0.l_2,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        // Priority is fixed: "downloading" wins over an error, and an error turns the action into
        // a retry.
        val label =
            if (isDownloading) "下载中..." else if (viewModel.updateError != null) "重试更新" else "立即更新"
        d5.b(
            label, null, AppColors.getOnAccent(composer, 6), 0L, i2.k_2.j, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 196608, 0, 131034
        )
    }
}
