/*
 * Draws the account sheet's body as a column, writing each Compose group and layout node by hand
 * against the Composer it is invoked with. The sheet owns no state of its own: the connection, the
 * selected account key and the wallet are fixed for each instance, and every button writes to
 * MutableStates that UnifiedApp owns. Each button's click is a lambda remembered in its own group
 * and rebuilt only when its inputs change. The companion's static handlers take the same values
 * those lambdas are built from. Every handler calls tap and clears account, which closes the
 * sheet's dialog.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater

// 账号区：登录状态文字（趣智校园另有钱包余额），以及进入 codes 页、登录和退出登录的按钮。
internal class UnifiedAccountSheet(
    private val connected: Boolean,
    private val selected: String,
    private val tap: () -> Unit,
    private val codesBack: MutableState<String>,
    private val page: MutableState<String>,
    private val loginSchool: () -> Unit,
    private val loginLife: () -> Unit,
    private val account: MutableState<String>,
    private val logisticsLogin: MutableState<Boolean>,
    private val logout: MutableState<String>,
    private val wallet: String?,
) : (Composer, Int) -> Unit {
    companion object {
        // 记下当前页作为返回目标，再切到 codes 页。
        @JvmStatic
        fun onCodesBack(tap: () -> Unit, page: MutableState<String>, codesBack: MutableState<String>, account: MutableState<String>) {
            tap()
            // The current page must be read before the next line overwrites it; in the other order
            // the codes page's back target would be "codes" itself. Example: on page "" (the
            // tabs), codesBack becomes "" and page becomes "codes".
            codesBack.value = page.value
            page.value = "codes"
            // Clearing the key closes the sheet, since UnifiedApp shows it only while account is
            // non-empty.
            account.value = ""
        }

        @JvmStatic
        fun onLoginTap(
            tap: () -> Unit,
            selected: String,
            loginSchool: () -> Unit,
            loginLife: () -> Unit,
            account: MutableState<String>,
            logisticsLogin: MutableState<Boolean>,
        ) {
            tap()
            account.value = ""
            // "school" opens the school's own login activity and "life" opens the in-app login
            // page. Any other key, such as "logistics", sets the flag that shows the logistics
            // login dialog.
            when (selected) {
                "school" -> loginSchool()
                "life" -> loginLife()
                else -> logisticsLogin.value = true
            }
        }

        // 记下要退出的账号，由退出确认框处理。
        @JvmStatic
        fun onRequestLogout(tap: () -> Unit, selected: String, account: MutableState<String>, logout: MutableState<String>) {
            tap()
            account.value = ""
            // A non-empty logout key opens UnifiedApp's confirmation dialog, titled for that
            // account.
            logout.value = selected
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        // When the low two bits of flags equal 2 and the composer is skipping, the whole sheet is
        // skipped and its earlier output stays as it was.
        if ((flags and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        composer.startReplaceableGroup(-483455358)
        val measurePolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUi.NodeConstructor
        val skippableUpdate = ComposeUi.modifierMaterializerOf(Modifier)
        composer.startReusableNode()
        // A first composition creates the layout node; a recomposition reuses the node that is
        // already there.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(measurePolicy, composer, ComposeUi.SetMeasurePolicy)
        ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUi.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered one,
        // which spares a write on recompositions where it is unchanged.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.materialize(0, skippableUpdate, SkippableUpdater<Any>(composer), composer, 2058660585)
        val statusText = if (connected) {
            "已登录"
        } else {
            "未登录"
        }
        Material3.Text(statusText, null, AppColors.INSTANCE.getTextSecondary(composer, 6), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
             composer, 0, 0, 131066)
        // The life account's wallet, a line under the status once it has loaded.
        composer.startReplaceableGroup(2085797164)
        if (wallet != null) {
            Material3.Text("余额 ¥$wallet", null, AppColors.INSTANCE.getTextSecondary(composer, 6), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                 composer, 0, 0, 131066)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(2085798026)
        val schoolSelected = selected == "school"
        // The codes button appears only for a connected account that is not the school one. Key
        // "life" with connected true shows it; key "school" never does.
        if (!schoolSelected && connected) {
            composer.startReplaceableGroup(2085799869)
            // The click lambda is rebuilt when tap, codesBack or page changed, or when nothing is
            // remembered yet (Composer.Empty). Otherwise the stored lambda is reused, so the
            // button gets the same callback across recompositions.
            val changed = composer.changed(tap) or composer.changed(codesBack) or composer.changed(page)
            val stored = composer.rememberedValue()
            val remembered: Any?
            if (changed || stored === Composer.Empty) {
                remembered = UnifiedAppLambda(tap, page, codesBack, account, 2)
                composer.updateRememberedValue(remembered)
            } else {
                remembered = stored
            }
            val codesAction = remembered as () -> Unit
            composer.endReplaceableGroup()
            Material3.TextButton(codesAction, null, false, null, null, null, null, UnifiedUseCodeLabel as ComposableLambda, composer,
                805306368, 510)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(2085804659)
        // The login lambda is rebuilt whenever tap, selected or either login callback changes,
        // because selected decides which login the click starts.
        val changed2 = composer.changed(tap) or composer.changed(selected) or composer.changed(loginSchool) or composer.changed(loginLife)
        var loginRemembered = composer.rememberedValue()
        if (changed2 || loginRemembered === Composer.Empty) {
            val loginLambda = DispatchActionLambda(tap, selected, loginSchool, loginLife, account, logisticsLogin, 1)
            composer.updateRememberedValue(loginLambda)
            loginRemembered = loginLambda
        }
        val loginAction = loginRemembered as () -> Unit
        composer.endReplaceableGroup()
        Material3.TextButton(loginAction, null, false, null, null, null, null,
             composableLambda(composer, 1020764749, true, UnifiedAccountSheetLoginLabel(connected)), composer, 805306368, 510)
        composer.startReplaceableGroup(2085812219)
        // Logout is offered only while the account is connected.
        if (connected) {
            composer.startReplaceableGroup(2085813291)
            val changed3 = composer.changed(tap) or composer.changed(selected)
            var logoutRemembered = composer.rememberedValue()
            if (changed3 || logoutRemembered === Composer.Empty) {
                logoutRemembered = UnifiedAppLambda(tap, selected, account, logout, 3)
                composer.updateRememberedValue(logoutRemembered)
            }
            val logoutAction = logoutRemembered as () -> Unit
            composer.endReplaceableGroup()
            Material3.TextButton(logoutAction, null, false, null, null, null, null, UnifiedLogoutLabel as ComposableLambda, composer,
                805306368, 510)
        }
        ComposeRuntime.endGroups(composer, false, false, true, false)
        // Every group opened above must be closed before invoke returns; otherwise the composer's
        // group structure no longer lines up with the next composition.
        composer.endReplaceableGroup()
    }
}
