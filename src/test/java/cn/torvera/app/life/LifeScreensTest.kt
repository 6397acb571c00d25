/*
 * Types a phone and password into LoginScreen and taps login, then checks that onLoggedIn receives
 * the phone and that PrefsHelper stores it. The account is created on Stubs.life first, and
 * PrefsHelper is bound to the test application before the screen is set.
 */
package cn.torvera.app.life

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import cn.torvera.app.ui.LoginScreen
import cn.torvera.app.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1 through the login screen against the life stand-in. */
@RunWith(RobolectricTestRunner::class)
class LifeScreensTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun passwordLoginHandsThePhoneOn() {
        PrefsHelper.init(ApplicationProvider.getApplicationContext())
        val phone = Stubs.phone()
        Stubs.life.addAccount(phone, "secret")
        var loggedIn: String? = null
        // Only the login callback is captured, and the school-login and back actions do nothing.
        compose.setContent { LoginScreen(onLoggedIn = { loggedIn = it }, onLoginSchool = {}, onBack = {}) }
        compose.onNodeWithText("手机号").performTextInput(phone)
        compose.onNodeWithText("密码").performTextInput("secret")
        compose.onNodeWithText("登录").performClick()
        // Each check first lets Compose settle, and the looper is then advanced because the login
        // reply arrives on another thread.
        waitUntil { compose.waitForIdle(); loggedIn != null }
        assertEquals(phone, loggedIn)
        assertEquals(phone, PrefsHelper.getTelephone())
    }
}
