package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import n0.d5
import app.snapshot.t1_2
import p0.*

// 账号区：登录状态文字（趣智校园另有钱包余额），以及进入 codes 页、登录和退出登录的按钮。
internal class UnifiedAppBlock16(
    private val connected: Boolean,
    private val selected: String,
    private val tap: () -> Unit,
    private val codesBack: p0.v0_2<String>,
    private val page: p0.v0_2<String>,
    private val loginSchool: () -> Unit,
    private val loginLife: () -> Unit,
    private val account: p0.v0_2<String>,
    private val logisticsLogin: p0.v0_2<Boolean>,
    private val logout: p0.v0_2<String>,
    private val wallet: String?,
) : (p0.l_2, Int) -> Unit {
    companion object {
        // 记下当前页作为返回目标，再切到 codes 页。
        @JvmStatic
        fun onCodesBack(tap: () -> Unit, page: p0.v0_2<String>, codesBack: p0.v0_2<String>, account: p0.v0_2<String>) {
            tap()
            // Save the page being left before switching, so the codes page knows where to return;
            // doing it after the switch would store "codes" itself.
            codesBack.value = page.value
            page.value = "codes"
            // Every button handler here clears account before acting, so no stale account value
            // carries into the next screen.
            account.value = ""
        }

        @JvmStatic
        fun onLoginTap(
            tap: () -> Unit,
            selected: String,
            loginSchool: () -> Unit,
            loginLife: () -> Unit,
            account: p0.v0_2<String>,
            logisticsLogin: p0.v0_2<Boolean>,
        ) {
            tap()
            account.value = ""
            // Any key other than "school" or "life", including an empty one, falls through to
            // raising the logistics login flag rather than calling a login callback.
            when (selected) {
                "school" -> loginSchool()
                "life" -> loginLife()
                else -> logisticsLogin.value = true
            }
        }

        // 记下要退出的账号，由退出确认框处理。
        @JvmStatic
        fun onRequestLogout(tap: () -> Unit, selected: String, account: p0.v0_2<String>, logout: p0.v0_2<String>) {
            tap()
            account.value = ""
            // The logout button only records which account type to sign out; the actual clearing
            // happens when the confirmation reads this value.
            logout.value = selected
        }
    }

    override fun invoke(composer: p0.l_2, flags: Int) {
        // Flag value 2 means no inputs changed, so an already-drawn block can be skipped when the
        // composer allows it.
        if ((flags and 3) == 2) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }

        val isConnected = connected
        val selectedKey = selected
        val onTap = tap
        val codesBackState = codesBack
        val pageState = page
        val schoolLogin = loginSchool
        val lifeLogin = loginLife
        val accountState = account
        val logisticsLoginState = logisticsLogin
        val logoutState = logout
        val composerImpl = composer as p0.p
        composerImpl.W(-483455358)
        val measurePolicy = y.t_2.a(y.j_2.c, b1.b_2.m, composerImpl)
        composerImpl.W(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val nodeFactory = w1.i_2.b
        val skippableUpdate = u1.t0_2.h(b1.l_2.a)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        p0.q.O(measurePolicy, composerImpl, w1.i_2.e)
        p0.q.O(localMap, composerImpl, w1.i_2.d)
        val setCompositeKeyHash = w1.i_2.f
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            g8.a_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        g8.a_2.u(0, skippableUpdate, t1_2(composerImpl), composerImpl, 2058660585)
        // The status text depends only on connected, not on which account type is selected.
        val statusText = if (isConnected) {
            "已登录"
        } else {
            "未登录"
        }
        d5.b(statusText, null, AppColors.INSTANCE.getTextSecondary(composerImpl, 6), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
             composerImpl, 0, 0, 131066)
        // The life account's wallet, a line under the status once it has loaded.
        composerImpl.W(2085797164)
        if (wallet != null) {
            d5.b("余额 ¥$wallet", null, AppColors.INSTANCE.getTextSecondary(composerImpl, 6), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                 composerImpl, 0, 0, 131066)
        }
        composerImpl.r(false)
        composerImpl.W(2085798026)
        val schoolSelected = selectedKey == "school"
        val empty = p0.k_2.a
        // The codes button appears only when connected and the selected account is not "school".
        if (!schoolSelected && isConnected) {
            composerImpl.W(2085799869)
            // The cached handler is rebuilt only when tap, codesBack or page change; account is
            // captured but not compared, so a new account state object alone keeps the old
            // handler.
            val changed = composerImpl.f(onTap) or composerImpl.f(codesBackState) or composerImpl.f(pageState)
            val stored = composerImpl.L()
            val remembered: Any?
            if (changed || stored === empty) {
                remembered = UnifiedAppLambda(onTap, pageState, codesBackState, accountState, 2)
                composerImpl.i0(remembered)
            } else {
                remembered = stored
            }
            val codesAction = remembered as () -> Unit
            composerImpl.r(false)
            n0.a1_2.p(codesAction, null, false, null, null, null, null, UnifiedAppLambda12 as x0.a_2, composerImpl,
                805306368, 510)
        }
        composerImpl.r(false)
        composerImpl.W(2085804659)
        // The login handler is rebuilt when tap, the selected key or either login callback
        // changes, so switching account type never reuses a handler bound to the old key.
        val changed2 = composerImpl.f(onTap) or composerImpl.f(selectedKey) or composerImpl.f(schoolLogin) or composerImpl.f(lifeLogin)
        var loginRemembered = composerImpl.L()
        if (changed2 || loginRemembered === empty) {
            val loginLambda = DispatchActionLambda(onTap, selectedKey, schoolLogin, lifeLogin, accountState, logisticsLoginState, 1)
            composerImpl.i0(loginLambda)
            loginRemembered = loginLambda
        }
        val loginAction = loginRemembered as () -> Unit
        composerImpl.r(false)
        n0.a1_2.p(loginAction, null, false, null, null, null, null,
             x0.f_2.b(composerImpl, 1020764749, UnifiedAppBlock16Content(isConnected)), composerImpl, 805306368, 510)
        composerImpl.W(2085812219)
        // The logout button exists only while connected.
        if (isConnected) {
            composerImpl.W(2085813291)
            val changed3 = composerImpl.f(onTap) or composerImpl.f(selectedKey)
            var logoutRemembered = composerImpl.L()
            if (changed3 || logoutRemembered === empty) {
                logoutRemembered = UnifiedAppLambda(onTap, selectedKey, accountState, logoutState, 3)
                composerImpl.i0(logoutRemembered)
            }
            val logoutAction = logoutRemembered as () -> Unit
            composerImpl.r(false)
            n0.a1_2.p(logoutAction, null, false, null, null, null, null, UnifiedAppLambda16 as x0.a_2, composerImpl,
                805306368, 510)
        }
        g8.a_2.B(composerImpl, false, false, true, false)
        composerImpl.r(false)
    }
}
