/*
 * Drives the logistics account through MainViewModel against Stubs.qzhq. It covers password and
 * SMS login, the bath-code sync, remembering the five-digit prefix per account, changing and
 * switching the code, and logout. account() binds PrefsHelper and creates a fresh account. logIn
 * turns the callback-based loginQzhq into a blocking call that advances the looper until the
 * callback fires.
 */
package cn.torvera.app.life

import androidx.test.core.app.ApplicationProvider
import cn.torvera.app.model.BathCode
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9–J14: the logistics account and its bath code, through MainViewModel against the Qzhq stand-in. */
@RunWith(RobolectricTestRunner::class)
class LogisticsTest {
    private fun account(): Pair<MainViewModel, String> {
        PrefsHelper.init(ApplicationProvider.getApplicationContext())
        val phone = Stubs.phone()
        // The last two arguments reappear below: 12 in the preference key, and 24680 as the prefix
        // that completes the server's code.
        Stubs.qzhq.addAccount(phone, "bath-pw", "12", "24680")
        return MainViewModel() to phone
    }

    private fun MainViewModel.logIn(phone: String, password: String): Pair<Boolean, String> {
        var result: Pair<Boolean, String>? = null
        // The toast is cleared first, so later checks read only this login's message.
        toastMessage = null
        loginQzhq(phone, password) { ok, msg -> result = ok to msg }
        waitUntil { result != null }
        // Returns the callback's success flag and message.
        return result!!
    }

    @Test
    fun loginIsCheckedAndSyncsTheBathCode() {
        val (vm, phone) = account()
        // A wrong password gives the failure message and leaves the account logged out.
        assertEquals(false to "登录失败，请核对手机号或密码", vm.logIn(phone, "wrong"))
        assertFalse(vm.isQzhqLoggedIn())
        assertEquals(true to "登录成功", vm.logIn(phone, "bath-pw"))
        assertTrue(vm.isQzhqLoggedIn())
        waitUntil { vm.qzhqUseCodeData != null }
        // A successful login also fetches the bath code and announces the sync by toast.
        assertEquals("后勤专区登录成功，已同步洗浴码", vm.toastMessage)

        // Four digits are rejected, leaving the prefix empty, while five are kept and complete the
        // server's random code into its full bath code.
        vm.rememberQzhqPrefix("2468")
        assertEquals("", vm.qzhqPrefix)
        vm.rememberQzhqPrefix("24680")
        assertEquals(Stubs.qzhq.bathCode(phone), BathCode.complete(vm.qzhqUseCodeData!!.randomCode, vm.qzhqPrefix))
        // A new view model reads the same prefix, because it is stored under bathPrefix_<phone>_12
        // in the torvera_prefs file.
        assertEquals("24680", MainViewModel().qzhqPrefix)
        val prefs = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("torvera_prefs", 0)
        assertEquals("24680", prefs.getString("bathPrefix_${phone}_12", ""))
    }

    @Test
    fun eachLoginShowsItsOwnAccountsPrefix() {
        val (vm, phone) = account()
        vm.logIn(phone, "bath-pw")
        vm.rememberQzhqPrefix("24680")
        val other = Stubs.phone()
        Stubs.qzhq.addAccount(other, "pw-2", "12", "13579")
        vm.logIn(other, "pw-2")
        // Another account on the same project starts with no prefix. After logging out and back
        // in, the first account's prefix returns, since the key includes the phone.
        assertEquals("", vm.qzhqPrefix)
        vm.logoutQzhq()
        vm.logIn(phone, "bath-pw")
        assertEquals("24680", vm.qzhqPrefix)
    }

    @Test
    fun smsLoginThenChangeAndSwitchTheCodeThenLogOut() {
        val (vm, phone) = account()
        var sent: Boolean? = null
        vm.sendQzhqSmsCode(phone) { ok, _ -> sent = ok }
        // The send must succeed before the issued code is read back from the server.
        waitUntil { sent == true }
        var loggedIn: Boolean? = null
        vm.smsLoginQzhq(phone, Stubs.qzhq.smsCode(phone)) { ok, _ -> loggedIn = ok }
        // The wait also covers the end of qzhqLoading, so the steps below start from a settled
        // state.
        waitUntil { loggedIn == true && !vm.qzhqLoading }

        var changed: String? = null
        vm.changeQzhqUseCode("58291") { _, msg -> changed = msg }
        waitUntil { changed != null }
        // The toast shows the full new code, and the server's code begins with the five digits
        // sent.
        assertEquals("洗澡码修改成功：" + Stubs.qzhq.bathCode(phone), vm.toastMessage)
        assertTrue(Stubs.qzhq.bathCode(phone).startsWith("58291"))

        // Status 0 switches the code off both locally and on the server.
        vm.toggleQzhqStatus(0)
        waitUntil { vm.toastMessage == "洗澡码已关闭" }
        assertEquals(0, PrefsHelper.getQzhqStatus())
        assertEquals(0, Stubs.qzhq.status(phone))

        vm.logoutQzhq()
        assertFalse(vm.isQzhqLoggedIn())
        // After logout, a switch request is refused locally with the log-in-first toast, and the
        // server status stays 0.
        vm.toggleQzhqStatus(1)
        assertEquals("请先登录后勤专区", vm.toastMessage)
        assertEquals(0, Stubs.qzhq.status(phone))
    }
}
