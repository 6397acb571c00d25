/*
 * Builds a text button whose click runs kickedOutStayAction. That action calls tap, logs life out,
 * blanks the stored login code, resets loggedIn and phone and clears the kicked-out flag. It does
 * the same work as the relogin button except that page is never touched, so the user stays where
 * they are.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cn.torvera.app.utils.PrefsHelper
import app.compose.Material3

fun UnifiedKickedOutStayButton(tap: () -> Unit, life: MainViewModel, 
                loggedIn: MutableState<Boolean>, phone: MutableState<String>) = 
    object : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, flags: Int) {
            if ((flags and 3) == 2) {
                if (composer.skipping) { composer.skipToGroupEnd(); return }
            }
            // The click lambda is cached here and rebuilt only on first composition or when tap,
            // life, loggedIn or phone changes.
            composer.startReplaceableGroup(894085036)
            val changed = composer.changed(tap) or 
                          composer.changedInstance(life) or 
                          composer.changed(loggedIn) or 
                          composer.changed(phone)
            val remembered = composer.rememberedValue()
            val onClick = if (changed || remembered == Composer.Empty) {
                kickedOutStayAction(tap, life, loggedIn, phone).also { composer.updateRememberedValue(it) }
            } else remembered
            composer.endReplaceableGroup()
            Material3.TextButton(onClick as () -> Unit, null, false, null, null, null, null, ComposableSingletonsUnifiedAppKt.lambda_12, composer, 0x30000000, 0x1FE)
        }
    }

// 退出登录：清除登录码与登录状态，停留在当前页
private fun kickedOutStayAction(
    tap: () -> Unit,
    life: MainViewModel,
    loggedIn: MutableState<Boolean>,
    phone: MutableState<String>,
): () -> Unit = {
    tap()
    life.logout()
    PrefsHelper.setLoginCode("")
    loggedIn.value = false
    phone.value = ""
    life.setKickedOut(false)
}
