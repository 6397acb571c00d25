/*
 * Supplies the content row of the update dialog's confirm button: one bold line of text in the
 * theme's on-accent color, with wording that follows the download and error state.
 */
package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.Material3

internal class AppUpdateDialogButtonContent(
    private val isDownloading: Boolean,
    private val viewModel: MainViewModel,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Downloading outranks error, so with isDownloading true and updateError set the label is
        // still 下载中...; only when no download is running does a non-null updateError switch it to
        // 重试更新.
        val label =
            if (isDownloading) "下载中..." else if (viewModel.updateError != null) "重试更新" else "立即更新"
        Material3.Text(
            label, null, AppColors.getOnAccent(composer, 6), 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 196608, 0, 131034
        )
    }
}
