/*
 * Builds the confirm button of the remember-prefix dialog, enabled only while BathCode.isPrefix
 * accepts the current prefixState value. Clicking saves that value through the view model's
 * rememberQzhqPrefix, then closes the dialog by setting showRememberPrefixDialogState to false.
 */
package cn.torvera.app.ui

import cn.torvera.app.model.BathCode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.Material3

internal class RememberPrefixConfirmLambda(
    private val viewModel: MainViewModel?,
    private val prefixState: MutableState<String>,
    private val showRememberPrefixDialogState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The value is read during composition, so each change to prefixState recomposes this
        // button and checks again whether it is enabled.
        val enabled = BathCode.isPrefix(prefixState.value)
        composer.startReplaceableGroup(1426400428)
        // The prefix and dialog states are not keys: the handler reads prefixState.value at click
        // time, so it always saves the latest input.
        val viewModelChanged = composer.changedInstance(viewModel)
        var onClick = composer.rememberedValue()
        if (viewModelChanged || onClick == Composer.Empty) {
            val rememberPrefix: () -> Unit = {
                if (viewModel != null) {
                    viewModel.rememberQzhqPrefix(prefixState.value)
                }
                showRememberPrefixDialogState.value = false
            }
            onClick = rememberPrefix
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composer.endReplaceableGroup()
        Material3.TextButton(
            action, null, enabled, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_12,
            composer, 805306368, 506
        )
    }
}
