/*
 * Builds a text button whose click runs kickedOutReloginAction. That action calls tap, logs life
 * out, blanks the stored login code, resets loggedIn and phone, clears the kicked-out flag and
 * finally sets page to "login". The click lambda is kept in the composer, so ordinary
 * recompositions hand TextButton the same instance.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cn.torvera.app.utils.PrefsHelper
import app.compose.Material3

fun UnifiedKickedOutReloginButton(tap: () -> Unit, life: MainViewModel, 
                loggedIn: MutableState<Boolean>, phone: MutableState<String>, 
                page: MutableState<String>) = 
    object : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, flags: Int) {
            if ((flags and 3) == 2) {
                if (composer.skipping) { composer.skipToGroupEnd(); return }
            }
            // The lambda is rebuilt only when tap, life, loggedIn, phone or page changes. The
            // composer tracks life by instance and the others by value.
            composer.startReplaceableGroup(894078940)
            val changed = composer.changed(tap) or 
                          composer.changedInstance(life) or 
                          composer.changed(loggedIn) or 
                          composer.changed(phone) or 
                          composer.changed(page)
            val remembered = composer.rememberedValue()
            // On first composition the stored value is Composer.Empty, so one lambda is always
            // built then.
            val onClick = if (changed || remembered == Composer.Empty) {
                kickedOutReloginAction(tap, life, loggedIn, phone, page).also { composer.updateRememberedValue(it) }
            } else remembered
            composer.endReplaceableGroup()
            Material3.TextButton(onClick as () -> Unit, null, false, null, null, null, null, ComposableSingletonsUnifiedAppKt.lambda_11, composer, 0x30000000, 0x1FE)
        }
    }

// 退出登录：清除登录码与登录状态，并回到登录页
private fun kickedOutReloginAction(
    tap: () -> Unit,
    life: MainViewModel,
    loggedIn: MutableState<Boolean>,
    phone: MutableState<String>,
    page: MutableState<String>,
): () -> Unit = {
    tap()
    life.logout()
    PrefsHelper.setLoginCode("")
    loggedIn.value = false
    phone.value = ""
    life.setKickedOut(false)
    page.value = "login"
}
