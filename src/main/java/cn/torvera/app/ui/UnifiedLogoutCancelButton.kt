/*
 * Builds a text button that, when clicked, calls tap and then sets logout to an empty string. The
 * click lambda is cached in the composer. It is rebuilt on first composition or when tap changes;
 * otherwise the stored instance is reused, so TextButton receives the same lambda across
 * recompositions.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.Material3

fun UnifiedLogoutCancelButton(tap: () -> Unit, logout: MutableState<String>) = 
    object : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, flags: Int) {
            if ((flags and 3) == 2) {
                if (composer.skipping) { composer.skipToGroupEnd(); return }
            }
            composer.startReplaceableGroup(894071480)
            val changed = composer.changed(tap)
            val remembered = composer.rememberedValue()
            val onClick = if (changed || remembered == Composer.Empty) {
                logoutCancelAction(tap, logout).also { composer.updateRememberedValue(it) }
            } else remembered
            composer.endReplaceableGroup()
            Material3.TextButton(onClick as () -> Unit, null, false, null, null, null, null, ComposableSingletonsUnifiedAppKt.lambda_10, composer, 0x30000000, 0x1FE)
        }
    }

// 点击后执行 tap 并清空 logout 状态
private fun logoutCancelAction(tap: () -> Unit, logout: MutableState<String>): () -> Unit = {
    tap()
    logout.value = ""
}
