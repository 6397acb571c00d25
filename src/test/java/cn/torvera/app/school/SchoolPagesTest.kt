/*
 * Renders PaymentScreens.electricPaymentScreen directly with a compose rule and an
 * ElectricViewModel built on the Application, after signing in to a SchoolServer and waiting for
 * the card account to load. The tests seed fee item 408, plus room 111 where they need it, and
 * walk the three pickers through pickRoom111. They then check the fee and the callback, saved
 * favourites, or a reload of the fee rules. compose.waitUntil waits on UI nodes, while await pumps
 * the main looper until view-model state is ready.
 */
package cn.torvera.app.school

import SchoolServer
import android.app.Application
import android.os.Looper
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.charge.PaymentScreens
import app.school.ElectricViewModel
import app.school.SessionStore
import cn.torvera.app.life.startSchool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The school pages UnifiedAppContent shows, against the stand-in school server. */
@RunWith(RobolectricTestRunner::class)
class SchoolPagesTest {
    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: SchoolServer
    private lateinit var vm: ElectricViewModel

    @Before fun signIn() {
        server = startSchool()
        SessionStore(app).accessToken = server.issueToken("3200", "张三")
        server.addCard("3200", "1001", 8800, "校园卡", 0x2060C0)
        vm = ElectricViewModel(app)
        // Setup waits for the account list, so every test starts with account 1001 loaded.
        await { vm.getAccounts().isNotEmpty() }
    }

    @After fun stop() = server.stop()

    @Test
    fun electricFeeIsQuantityTimesPriceRoundedHalfUpToFen() {
        server.addFeeItem("408", "0.53", "1", "500", "缴费后约 10 分钟到账")
        server.addRoom("111", "42.5", "0.53")
        // Captures what the callback hands on: room id, quantity and fen.
        var paid: Triple<String, String, Long>? = null
        compose.setContent { MaterialTheme { PaymentScreens.electricPaymentScreen(vm) { dorm, quantity, fen -> paid = Triple(dorm.room.id, quantity, fen) } } }
        pickRoom111()
        compose.onNode(hasSetTextAction()).performTextInput("2.5")
        // The quantity field takes digits and dots only.
        compose.onNode(hasSetTextAction()).performTextInput("e9")
        // 2.5 × 0.53 = 1.325 yuan, rounded half up to 1.33, which is 133 fen.
        compose.onNodeWithText("¥ 1.33").assertExists()
        compose.onNodeWithText("下一步").performScrollTo().performClick()
        // The create button stays disabled until the screen's single toggleable node is switched
        // on; onNode would fail if there were more than one.
        compose.onNodeWithText("创建订单并前往微信").assertIsNotEnabled()
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("创建订单并前往微信").performClick()
        // The callback receives the room id, the quantity as typed, and 133 fen.
        assertEquals(Triple("111", "2.5", 133L), paid)
    }

    /** A dorm saved as a favourite is kept for the account, and tapping it loads that room again. */
    @Test
    fun aFavouriteDormIsKeptAndLoadsItsRoom() {
        server.addFeeItem("408", "0.53", "1", "500", "缴费后约 10 分钟到账")
        server.addRoom("111", "42.5", "0.53")
        compose.setContent { MaterialTheme { PaymentScreens.electricPaymentScreen(vm) { _, _, _ -> } } }
        pickRoom111()
        compose.onNodeWithText("保存为常用宿舍").performScrollTo().performClick()
        // The next start reads the favourites back from the account's prefs.
        assertEquals(listOf("111"), ElectricViewModel(app).getFavorites().map { it.room.id })
        compose.onNodeWithText("1号楼11层111室").performScrollTo().performClick()
        // Waiting on either outcome lets a failed load end the wait, and the null check then
        // reports it.
        await { vm.detail.value != null || vm.electricError.value != null }
        assertNull(vm.electricError.value)
    }

    /** An electric payment's result while no room is chosen loads the first level and the fee rules again. */
    @Test
    fun anElectricResultWithNoRoomChosenReloadsTheFeeRules() {
        server.addFeeItem("408", "0.53", "1", "500", "缴费后约 10 分钟到账")
        compose.setContent { MaterialTheme { PaymentScreens.electricPaymentScreen(vm) { _, _, _ -> } } }
        // The first load sees 0.53; the item is then changed on the server to 0.60, so only a
        // fresh fetch can show the new price.
        await { vm.feeRules.value?.price == "0.53" }
        server.addFeeItem("408", "0.60", "1", "500", "缴费后约 10 分钟到账")
        // As UnifiedApp hands on SchoolActivity's result.
        vm.onPaymentResult("electric", false)
        await { vm.feeRules.value?.price == "0.60" }
    }

    private fun pickRoom111() {
        // Each row label is paired with the option to pick; a row counts as ready only while it
        // shows 请选择 and is enabled.
        for ((row, option) in listOf("区域" to "1号楼", "楼栋" to "11层", "房间" to "111室")) {
            val picker = hasText(row) and hasText("请选择")
            compose.waitUntil(5000) { compose.onAllNodes(picker and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(picker).performClick()
            compose.onNodeWithText(option).performClick()
        }
        // Picking the room loads its detail, and the helper returns only once that load has
        // finished.
        await { vm.detail.value != null }
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s, before the test
     * fails as timed out.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
