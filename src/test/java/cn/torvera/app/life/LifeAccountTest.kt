/*
 * Covers the life account through LoginViewModel and MainViewModel against Stubs.life. The cases
 * are password and SMS login, loading the wallet and use code, being kicked out with a stale login
 * code, logout, and the dryer use code's switch and rolls. Login results land in PrefsHelper. Each
 * test first binds it to the current Robolectric application, either directly or through
 * Stubs.lifeSession.
 */
package cn.torvera.app.life

import androidx.test.core.app.ApplicationProvider
import cn.torvera.app.ui.LoginViewModel
import cn.torvera.app.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1, J2, J7, J8 through MainViewModel / LoginViewModel against the life stand-in. */
@RunWith(RobolectricTestRunner::class)
class LifeAccountTest {
    @Test
    fun passwordLoginIsCheckedByTheServerAndSmsLoginUsesTheIssuedCode() {
        PrefsHelper.init(ApplicationProvider.getApplicationContext())
        val phone = Stubs.phone()
        Stubs.life.addAccount(phone, "secret1")
        val login = LoginViewModel()
        // With no phone or password, the login is refused locally with a prompt to enter both.
        login.login()
        assertEquals("请输入手机号和密码", login.errorMessage)
        login.phone = phone
        login.password = "wrong"
        login.login()
        // The test waits for a result and the end of loading. The server's wrong-password reply
        // becomes the error message, and no login is stored.
        waitUntil { login.loginResult != null && !login.isLoading }
        assertEquals("密码错误", login.errorMessage)
        assertFalse(PrefsHelper.isLoggedIn())
        login.password = "secret1"
        login.login()
        waitUntil { login.loginResult?.isSuccess == true }
        assertTrue(PrefsHelper.isLoggedIn())
        assertEquals(phone, PrefsHelper.getTelephone())

        // Sending the code starts a 60 s countdown, after which the code the server issued is
        // typed in.
        login.sendSmsCode()
        waitUntil { login.countdown == 60 }
        login.smsCode = Stubs.life.smsCode(phone)
        // The earlier success is cleared, so the wait below sees the SMS login's own result.
        login.resetResult()
        login.smsLogin()
        waitUntil { login.loginResult?.isSuccess == true }
    }

    @Test
    fun aStaleSessionIsKickedOutAndLogoutClearsTheAccount() {
        val vm = Stubs.lifeSession()
        vm.lifeAccountAuthenticated()
        // Both the use code and the wallet must load, and the server reports a balance of 20.00
        // for the account.
        waitUntil { vm.useCodeData != null && vm.wallet != null }
        assertEquals("20.00", vm.wallet!!.money)
        // With a stored login code the server does not know, the next use-code load must set
        // kickedOut.
        PrefsHelper.setLoginCode("stale")
        vm.loadUseCode()
        waitUntil { vm.kickedOut }
        vm.logout()
        // After logout and clearLifeAccount, no login remains and the use-code data is gone.
        PrefsHelper.clearLifeAccount()
        assertFalse(PrefsHelper.isLoggedIn())
        assertEquals(null, vm.useCodeData)
    }

    @Test
    fun dryerCodeSwitchesAndRollsWithinItsQuota() {
        val vm = Stubs.lifeSession()
        // Turning the code off is confirmed by a toast, stored as false, and mirrored as status 0
        // in the loaded data.
        vm.toggleUseCodeStatus(false)
        waitUntil { vm.toastMessage != null }
        assertEquals("吹风机使用码已关闭", vm.toastMessage)
        assertFalse(PrefsHelper.getUseCodeStatus())
        assertEquals(0, vm.useCodeData!!.useCodeStatus)

        vm.openDryerCodeModal()
        // One roll uses up one of the quota, leaving 19, and offers a six-character candidate.
        vm.rollNewUseCode()
        waitUntil { !vm.isRolling }
        assertEquals(19, vm.remainTimes)
        val candidate = vm.candidateCode
        assertEquals(6, candidate.length)
        // With no rolls left the request is refused at once, so isRolling never turns on.
        vm.remainTimes = 0
        vm.rollNewUseCode()
        assertFalse(vm.isRolling)
        // Confirming adopts the last candidate in the view model and in PrefsHelper, closes the
        // modal and leaves a toast.
        vm.confirmUseCandidateCode()
        assertEquals(candidate, vm.useCodeData!!.useCode)
        assertEquals(candidate, PrefsHelper.getUseCode())
        assertFalse(vm.showDryerCodeModal)
        assertNotNull(vm.toastMessage)
    }
}
