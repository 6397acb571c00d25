/*
 * Builds the update dialog's confirm button in the accent color with 14dp rounded corners,
 * disabled while a download runs. Its click handler is kept across recompositions; it gives haptic
 * feedback and then asks the view model to start downloading the update. The button's label comes
 * from AppUpdateDialogButtonContent, built with the same isDownloading and viewModel.
 */
package cn.torvera.app.ui

import android.content.Context
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import app.compose.Material3

internal class AppUpdateDialogConfirmButton(
    private val isDownloading: Boolean,
    private val context: Context,
    private val viewModel: MainViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val enabled = !isDownloading
        val colors: ButtonColors = Material3.buttonColors(AppColors.getAccent(composer, 6), 0L, 0L, 0L, composer, 14)
        val shape: RoundedCornerShape = RoundedCornerShape(14.dp)
        composer.startReplaceableGroup(-1816360697)
        // Kotlin's Boolean `or` does not short-circuit, so both comparisons always run. A new
        // Context or MainViewModel instance forces a fresh handler that captures it.
        val keysChanged = composer.changedInstance(context) or composer.changedInstance(viewModel)
        // Remembered click handler, recreated when context or view model change
        var onClick = composer.rememberedValue()
        if (keysChanged || onClick == Composer.Empty) {
            // The haptic click runs before startDownloadUpdate, so feedback has already been given
            // whatever that call does.
            val startDownload: () -> Unit = {
                HapticHelper.click(context)
                viewModel.startDownloadUpdate(context)
            }
            onClick = startDownload
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        // Closes the replaceable group opened by startReplaceableGroup; the two calls must stay paired.
        composer.endReplaceableGroup()
        Material3.Button(
            action, null, enabled, shape, colors, null, null, null, null,
            composableLambda(composer, -1274159855, true, AppUpdateDialogButtonContent(isDownloading, viewModel)), composer,
            805306368, 482
        )
    }
}
