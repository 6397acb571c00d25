/*
 * Builds the update dialog's dismiss button. It emits nothing while isDownloading is true;
 * otherwise it shows a text button that asks the view model to close the update dialog.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import app.compose.Material3

internal class AppUpdateDialogDismissButton(
    private val isDownloading: Boolean,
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
        // The dismiss button is hidden while a download is running
        if (!isDownloading) {
            composer.startReplaceableGroup(-1816336482)
            // The remembered close handler is rebuilt only when a different MainViewModel instance
            // arrives, so the lambda always calls the current view model. Between changes, the
            // same lambda object is handed to TextButton.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            if (viewModelChanged || onClick == Composer.Empty) {
                val close: () -> Unit = { viewModel.closeUpdateDialog() }
                onClick = close
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val action = onClick as () -> Unit
            composer.endReplaceableGroup()
            Material3.TextButton(
                action, null, false, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_16,
                composer, 805306368, 510
            )
        }
    }
}
