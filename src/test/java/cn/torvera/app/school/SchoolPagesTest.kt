package cn.torvera.app.school

import android.app.Application
import android.os.Looper
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.charge.PaymentScreens
import app.school.ElectricViewModel
import app.school.SessionStore
import cn.torvera.app.FakeAndroidKeyStore
import cn.torvera.app.ui.UnifiedBillsPage
import cn.torvera.app.ui.UnifiedCardPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SchoolServer

/** The school pages UnifiedAppContent shows, against the stand-in school server. */
@RunWith(RobolectricTestRunner::class)
class SchoolPagesTest {
    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: SchoolServer
    private lateinit var vm: ElectricViewModel

    @Before fun signIn() {
        FakeAndroidKeyStore.install()
        server = SchoolServer.start()
        System.setProperty("torvera.school.url", server.url())
        SessionStore(app).accessToken = server.issueToken("3200", "张三")
        server.addCard("3200", "1001", 8800, "校园卡", 0x2060C0)
        vm = ElectricViewModel(app)
        await { vm.getAccounts().isNotEmpty() }
    }

    @After fun stop() = server.stop()

    @Test
    fun electricFeeIsQuantityTimesPriceRoundedHalfUpToFen() {
        server.addFeeItem("408", "0.53", "1", "500", "缴费后约 10 分钟到账")
        server.addRoom("111", "42.5", "0.53")
        compose.setContent { MaterialTheme { PaymentScreens.electricPaymentScreen(vm) { _, _, _ -> } } }
        for ((row, option) in listOf("区域" to "1号楼", "楼栋" to "11层", "房间" to "111室")) {
            compose.waitUntil(5000) { compose.onAllNodes(hasText("$row：请选择") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("$row：请选择").performClick()
            compose.onNodeWithText(option).performClick()
        }
        await { vm.detail.value != null }
        compose.onNode(hasSetTextAction()).performTextInput("2.5")
        compose.onNodeWithText("¥ 1.33").assertExists()
    }

    @Test
    fun cardPageShowsTheSchoolsPaymentCodeAsAQrCodeWithItsCountdown() {
        // What UnifiedApp does while the card tab is shown: refresh codes and fetch the first one.
        vm.autoRefreshEnabled = true
        vm.reloadCurrent()
        compose.setContent { MaterialTheme { UnifiedCardPage(vm) } }
        await { compose.onAllNodesWithContentDescription("校园付款二维码").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("1" + "1".padStart(17, '0'), vm.selection.value?.value)
        compose.onNodeWithText("58 秒后自动更新").assertExists()
    }

    @Test
    fun billsPageListsTheMonthsBillsWithItsExpense() {
        val day = java.time.LocalDate.now().withDayOfMonth(1)
        server.addBill("3200", "A1", "$day 12:00:00", -300, "1", "一食堂", "校园卡", "2")
        server.addBill("3200", "A2", "$day 18:00:00", -200, "1", "二食堂", "校园卡", "2")
        cn.torvera.app.utils.PrefsHelper.init(app)
        vm.refreshData(true)
        compose.setContent { MaterialTheme { UnifiedBillsPage(vm, {}, {}) } }
        await { compose.onAllNodesWithText("支出 ¥ 5.00").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("一食堂", substring = true).assertExists()
    }

    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
