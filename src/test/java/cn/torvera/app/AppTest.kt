package cn.torvera.app

import FakeAndroidKeyStore
import android.app.Application
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.torvera.app.life.Stubs
import cn.torvera.app.life.startPastSetup
import cn.torvera.app.life.waitUntil
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.ui.theme.DarkColors
import cn.torvera.app.utils.PrefsHelper
import cn.torvera.campuscard.SchoolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J26-J28 through MainActivity: the start (setup once, then home), the tabs, the account centre's logins and sheet, the theme at start. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun init() {
        FakeAndroidKeyStore.install()
        PrefsHelper.init(app)
    }

    private var scenario: ActivityScenario<MainActivity>? = null

    /** The test's activity ends with it: one left on the accounts page keeps the next test's setup page from going idle. */
    @After
    fun close() {
        scenario?.close()
    }

    private fun launch(shown: String): ActivityScenario<MainActivity> {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(shown)).fetchSemanticsNodes().isNotEmpty() }
        return scenario!!
    }

    /** A first start opens the setup page; its 完成 leads home. */
    private fun start(): ActivityScenario<MainActivity> = rule.startPastSetup().also {
        scenario = it
        rule.onNodeWithText("首页").assertExists()
    }

    @Test
    fun startsHomeAndSwitchesTabs() {
        start()
        rule.onNodeWithText("登录趣智").assertExists()
        rule.onNodeWithText("校园卡").performClick()
        rule.onNodeWithText("登录学校账号后可使用校园卡").assertExists()
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("外观").assertExists()
    }

    @Test
    fun setupOnlyAtTheFirstStart() {
        start().close()
        launch("首页")
        rule.onNodeWithText("欢迎使用").assertDoesNotExist()
    }

    @Test
    fun accountCentreOpensEachLogin() {
        val scenario = start()
        rule.onNodeWithText("账号").performClick()
        rule.onNodeWithText("学校账号").performClick()
        scenario.onActivity { assertEquals(SchoolActivity::class.java.name, shadowOf(it).nextStartedActivityForResult.intent.component!!.className) }
        rule.onNodeWithText("趣智热水后勤").performClick()
        rule.onNodeWithText("短信验证码登录").assertExists()
        rule.onNodeWithText("取消").performClick()
        rule.onNodeWithText("趣智校园").performClick()
        rule.onNodeWithText("登录趣智账号").assertExists()
    }

    @Test
    fun loggedInRowOpensItsSheetAndLogsOut() {
        val phone = Stubs.phone()
        Stubs.qzhq.addAccount(phone, "bath-pw", "12", "24680")
        var done = false
        MainViewModel().loginQzhq(phone, "bath-pw") { _, _ -> done = true }
        waitUntil { done }
        start()
        rule.onNodeWithText("账号").performClick()
        rule.onNodeWithText("趣智热水后勤").performClick()
        rule.onNodeWithText("重新登录").assertExists()
        rule.onNodeWithText("退出登录").performClick()
        rule.onNodeWithText("退出趣智热水后勤？").assertExists()
        rule.onNodeWithText("退出登录").performClick()
        assertEquals("", PrefsHelper.qzhqLoginCode)
    }

    /** The life sheet loads the wallet as it opens: after LifeServer bills an order it shows the lower balance. */
    @Test
    fun lifeSheetShowsTheWalletAfterAnOrder() {
        val phone = Stubs.phone()
        val vm = Stubs.lifeSession(phone)
        start()
        val sn = "SN-wallet-$phone"
        Stubs.life.addDevice(sn, "MAC-$sn", "热水机", "💧", null, false, 1.5)
        vm.onPaymentScanned(sn)
        waitUntil { vm.selectedDevice != null }
        vm.startShower(phone)
        waitUntil { vm.activeOrders.isNotEmpty() }
        vm.stopOrder(vm.activeOrders.single())
        waitUntil { vm.activeOrders.isEmpty() }
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("账号").performClick()
        rule.onNodeWithText("趣智校园").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("余额 ¥18.50")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun themeChoiceHoldsAtStart() {
        PrefsHelper.themeMode = "DARK"
        start().onActivity { assertEquals(DarkColors.background.toArgb(), (it.window.decorView.background as ColorDrawable).color) }
    }
}
