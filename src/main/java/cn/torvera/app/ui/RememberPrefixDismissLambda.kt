/*
 * Builds the dismiss button of the remember-prefix dialog. It closes the dialog by setting
 * showRememberPrefixDialogState to false and saves nothing.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.Material3

internal class RememberPrefixDismissLambda(private val showRememberPrefixDialogState: MutableState<Boolean>) :
    Function2<Composer, Int, Unit> {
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
        composer.startReplaceableGroup(1426407246)
        var onClick = composer.rememberedValue()
        // No keys are checked, so the handler is made on first composition only. It keeps writing
        // to the state object captured then, even if a different one is passed later.
        if (onClick == Composer.Empty) {
            val dismiss: () -> Unit = { showRememberPrefixDialogState.value = false }
            onClick = dismiss
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composer.endReplaceableGroup()
        Material3.TextButton(
            action, null, false, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_13,
            composer, 805306374, 510
        )
    }
}
