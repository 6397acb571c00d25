/*
 * Starts MainActivity past setup with a chosen token in SessionStore and drives its tabs against a
 * SchoolServer holding card 1001 for student 3200. The card-tab test takes the activity-scoped
 * ElectricViewModel to read the payment code, advances the main looper's clock to let the code
 * expire, and checks the window attributes the switches change. The bills test starts with a token
 * the server rejects, answers the login request with a fresh token and RESULT_OK, and expects the
 * bills to appear without a pull. The Config qualifier fixes the screen at 411×891 dp.
 */
package cn.torvera.app.school

import SchoolServer
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.school.ElectricViewModel
import app.school.SessionStore
import cn.torvera.app.CampusCardActivity
import cn.torvera.app.MainActivity
import cn.torvera.app.life.startPastSetup
import cn.torvera.app.life.startSchool
import cn.torvera.app.life.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The school tabs from MainActivity: the payment code and the website on 校园卡, the bills after a login. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class SchoolTabsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: SchoolServer
    /**
     * Issued in setup but written to the session only in start, so a test can begin with a
     * different token.
     */
    private lateinit var token: String

    @Before fun school() {
        server = startSchool()
        token = server.issueToken("3200", "张三")
        server.addCard("3200", "1001", 8800, "校园卡", 0x2060C0)
    }

    @After fun stop() = server.stop()

    private fun start(token: String): ActivityScenario<MainActivity> {
        SessionStore(app).accessToken = token
        return rule.startPastSetup()
    }

    /**
     * Requiring the Tab role keeps a tab label from matching buttons or text elsewhere that have
     * the same words.
     */
    private fun tab(name: String) = rule.onNode(hasText(name) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    @Test
    fun cardTabShowsAndRefreshesThePaymentCodeAndOpensTheWebsite() {
        server.addPayAccount("3200", "1001", "bank", "银行卡")
        val scenario = start(token)
        lateinit var vm: ElectricViewModel
        // Takes the activity-scoped instance so the test can read paymentCode directly.
        scenario.onActivity { vm = ViewModelProvider(it)[ElectricViewModel::class.java] }
        tab("校园卡")
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("校园付款二维码").fetchSemanticsNodes().isNotEmpty() }
        // A fresh code shows 58 seconds left; the 59 s idle below runs past that.
        rule.onNodeWithText("58 秒后自动更新").assertExists()
        // The card's two sub-accounts are its payment methods; the chosen one is kept when the code runs out.
        rule.onNodeWithText("银行卡").performScrollTo().performClick()
        waitUntil { vm.paymentCode.value != null }
        val code = vm.paymentCode.value!!.value
        // Advances the main looper's clock by 59 s without waiting in real time, so the code's
        // timed update runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        waitUntil { vm.paymentCode.value.let { it != null && it.value != code } }
        rule.onNodeWithText("银行卡").assertIsSelected()
        // The switches set what they say.
        rule.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        rule.onAllNodes(isToggleable())[1].assertIsOff()
        // Bit 0x80 of the window flags is clear here and must be set after the second switch,
        // along with a screenBrightness of 1f.
        scenario.onActivity { assertEquals(0, it.window.attributes.flags and 0x80) }
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.waitForIdle()
        scenario.onActivity { assertEquals(1f, it.window.attributes.screenBrightness); assertEquals(0x80, it.window.attributes.flags and 0x80) }
        rule.onNodeWithText("江苏大学一卡通").performClick()
        // The website link must launch CampusCardActivity, checked through the shadow's record of
        // started activities.
        scenario.onActivity { assertEquals(CampusCardActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
    }

    @Test
    fun billsShowAfterALoginWithoutAPull() {
        // The first day of the current month.
        val day = java.time.LocalDate.now().withDayOfMonth(1)
        server.addBill("3200", "A1", "$day 12:00:00", -300, "1", "一食堂", "校园卡", "2")
        server.addBill("3200", "A2", "$day 18:00:00", -200, "1", "二食堂", "校园卡", "2")
        // A token the school no longer accepts: the tabs ask for a new login.
        val scenario = start("expired")
        tab("账单")
        waitUntil { rule.onAllNodesWithText("登录校园").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("登录校园")[0].performClick()
        // SchoolActivity's login leaves the new token in the session and returns.
        SessionStore(app).accessToken = server.issueToken("3200", "张三")
        scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, null) }
        // 300 + 200 fen shows as 支出 ¥ 5.00 once the login result arrives, with no pull to refresh.
        waitUntil { rule.onAllNodesWithText("支出 ¥ 5.00").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("一食堂").assertExists()
        tab("校园卡")
        // The 校园卡 tab must also drop its re-login prompt once the new token is in place.
        rule.onNodeWithText("请更新学校登录").assertDoesNotExist()
    }
}
