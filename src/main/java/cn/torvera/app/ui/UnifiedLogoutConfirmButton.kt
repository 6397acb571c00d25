/*
 * Runs a logout chosen by the account type held in logout. "school" wipes the campus
 * ElectricViewModel, its preferences and the WebView cookies, "logistics" calls life.logoutQzhq(),
 * and any other value logs the life account out. invoke renders a text button whose click action
 * is a DispatchActionLambda built from the same fields. That action is cached in the composer and
 * rebuilt when tap, campus, life, loggedIn or phone changes. onLogout calls tap first and ends by
 * emptying logout, unless the preferences commit throws.
 */
package cn.torvera.app.ui

import android.webkit.CookieManager
import cn.torvera.app.utils.PrefsHelper
import java.util.ArrayList
import app.school.ElectricViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.compose.Coroutines
import app.compose.Material3

// 退出确认按钮：按 logout 记下的账号类型清理对应的登录状态。
internal class UnifiedLogoutConfirmButton(
    private val tap: () -> Unit,
    private val campus: ElectricViewModel,
    private val life: MainViewModel,
    private val loggedIn: MutableState<Boolean>,
    private val phone: MutableState<String>,
    private val logout: MutableState<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        composer.startReplaceableGroup(894058811)
        val changed = composer.changed(tap) or composer.changedInstance(campus) or composer.changedInstance(life) or composer.changed(loggedIn) or composer.changed(phone)
        val stored = composer.rememberedValue()
        val logoutAction: () -> Unit
        // stored is Composer.Empty only on first composition, so a fresh action is created then or
        // whenever a tracked input changed.
        if (changed || stored === Composer.Empty) {
            logoutAction = DispatchActionLambda(tap, campus, life, logout, loggedIn, phone) as () -> Unit
            composer.updateRememberedValue(logoutAction)
        } else {
            logoutAction = stored as () -> Unit
        }

        composer.endReplaceableGroup()
        Material3.TextButton(logoutAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_9, composer, 805306368, 510)
    }

    companion object {

        @JvmStatic
        fun onLogout(
            tap: () -> Unit,
            campus: ElectricViewModel,
            life: MainViewModel,
            logout: MutableState<String>,
            loggedIn: MutableState<Boolean>,
            phone: MutableState<String>,
        ) {
            tap()
            // The match is on exact strings, so an empty or unknown logout value takes the else
            // branch.
            when (logout.value) {
                "school" -> {
                    Coroutines.cancelChildren(campus.viewModelScope.coroutineContext)
                    campus.setPageLoading(false)
                    campus.setDetailLoading(false)
                    campus.setSyncing(false)
                    campus.setDormLoading(false)
                    campus.currentAccount = ""
                    campus.pollJob?.cancel(null)
                    campus.statusMessage.value = null
                    campus.setBusy(false)
                    campus.resetState()
                    campus.forgetBills()
                    campus.accountDetail.value = null
                    // One empty list instance is reused for favorites, every option list, accounts
                    // and codeMethods.
                    val empty = emptyList<Nothing>()
                    campus.favorites.value = empty
                    // The selection path keeps exactly three slots; after logout it is [null,
                    // null, null] rather than an empty list.
                    val selectedPath = ArrayList<app.school.ElectricOption?>(3)
                    for (i in 0 until 3) {
                        selectedPath.add(null)
                    }

                    campus.setSelectedPath(selectedPath)
                    // The option lists likewise keep three entries, each the shared empty list.
                    val optionLists = ArrayList<List<app.school.ElectricOption>>(3)
                    for (i in 0 until 3) {
                        optionLists.add(empty)
                    }

                    campus.setOptionLists(optionLists)
                    campus.setDetail(null)
                    campus.optionsLoaded = false
                    campus.feeRules.value = null
                    campus.clearSelection()
                    val editor = campus.prefs.prefs.edit()
                    // commit writes synchronously and returns false on failure. In that case the
                    // IllegalStateException ends onLogout before the account flags, the cookies
                    // and logout are reset.
                    val result = editor.clear().commit()
                    if (!result) {
                        throw IllegalStateException("Check failed.")
                    }

                    campus.accountSelected.value = false
                    campus.setNeedsUpdate(false)
                    campus.accounts.value = empty
                    campus.codeMethods.value = empty
                    campus.accountInfo.value = null
                    campus.billStatus.value = null
                    campus.lastRefreshMillis.value = 0L
                    campus.setChosenCode(null)
                    // removeAllCookies with a null callback does not report completion; flush then
                    // writes the cookie store to persistent storage.
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                }
                "logistics" -> life.logoutQzhq()
                else -> {
                    // Reached for every value other than "school" and "logistics", including "".
                    life.logout()
                    PrefsHelper.clearLifeAccount()
                    loggedIn.value = false
                    phone.value = ""
                }
            }
            // Runs after every branch unless the commit check threw.
            logout.value = ""
        }
    }
}
