/*
 * Drives MainActivity under Robolectric against a SchoolServer that is started again for each
 * test. signIn stores the token the server issues into SessionStore before any screen opens, and
 * it seeds card 1001 with balance 8800 for student 3200. Each test starts the app past setup and
 * opens a tab through start. recharge walks the bills tab's form to a confirmed 10.50 yuan and
 * leaves SchoolActivity's intent waiting on the shadow activity, where the first two tests read it
 * or answer it. The card test draws the window into a bitmap and measures coloured pixel regions.
 */
package cn.torvera.app.school

import SchoolServer
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.school.SessionStore
import cn.torvera.app.MainActivity
import cn.torvera.app.life.startPastSetup
import cn.torvera.app.life.startSchool
import cn.torvera.app.utils.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Recharge, a payment's result and the electronic student card, from MainActivity against the stand-in school. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RechargeCardTest {
    /**
     * An empty rule: startPastSetup launches the activity and returns the scenario, so this rule
     * is only used to find nodes and act on them.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var server: SchoolServer

    /**
     * Runs before each test, so every test begins signed in as 3200 with one card; the server must
     * exist before issueToken and addCard are called.
     */
    @Before fun signIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrefsHelper.init(app)
        server = startSchool()
        // The token SchoolActivity keeps from the school's login page.
        SessionStore(app).accessToken = server.issueToken("3200", "张三")
        // The colour 0x2060C0 is the one theStudentCardIsDrawn searches for in the screenshot.
        server.addCard("3200", "1001", 8800, "一卡通", 0x2060C0)
    }

    @After fun stop() = server.stop()

    /**
     * Requiring a click action as well as the text picks the tappable [tab] rather than any node
     * that merely shows the same words.
     */
    private fun start(tab: String): ActivityScenario<MainActivity> {
        val scenario = rule.startPastSetup()
        rule.onNode(hasText(tab) and hasClickAction()).performClick()
        return scenario
    }

    /** From the bills tab's 充值, with the school's rules: 7 yuan is refused, 10.5 yuan confirmed. */
    private fun recharge(): ActivityScenario<MainActivity> {
        // The rules are set for 3200 before the tab opens, so the form has them when it loads.
        server.setRecharge("3200", "2", 60, "10", "200", listOf(10, 50), true, false)
        val scenario = start("账单")
        // The balance card's 充值 (the category chip 充值 comes after it).
        rule.onAllNodes(hasText("充值") and hasClickAction()).onFirst().performClick()
        // Waits up to 10 s for an enabled text field, so typing does not start before the form is
        // ready.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // 7 is entered first so the refusal hint can be checked before a valid amount is tried.
        rule.onNode(hasSetTextAction()).performTextInput("7")
        rule.onNodeWithText("请输入学校支持的充值金额").assertExists()
        // Replacement rather than input, so the field holds 10.5 and not 710.5; the button then
        // shows the amount to two decimals.
        rule.onNode(hasSetTextAction()).performTextReplacement("10.5")
        rule.onNodeWithText("充值 ¥10.50").performClick()
        // 确认 starts an activity for a result that nothing answers here, so callers can read or
        // answer the pending intent.
        rule.onNodeWithText("确认").performClick()
        return scenario
    }

    @Test
    fun rechargeReachesSchoolActivityWithItsAmount() {
        // The amount travels in fen: 10.5 yuan × 100 = 1050, read with a default of 0 so a missing
        // extra fails the assertion.
        recharge().onActivity {
            val intent = shadowOf(it).nextStartedActivityForResult.intent
            assertEquals(listOf("payment", "3200", 1050L), listOf(intent.getStringExtra("mode"), intent.getStringExtra("target"), intent.getLongExtra("fen", 0)))
        }
    }

    @Test
    fun anUnconfirmedPaymentReadsAsPending() {
        recharge().onActivity {
            val launched = shadowOf(it).nextStartedActivityForResult.intent
            // RESULT_OK but payment_confirmed false, with kind card; the check below expects this
            // to read as pending, with the order kept.
            shadowOf(it).receiveResult(launched, Activity.RESULT_OK, Intent().putExtra("payment_confirmed", false).putExtra("payment_kind", "card"))
        }
        // The pending notice is shown on 校园卡, so the test switches to that tab to find it.
        rule.onNode(hasText("校园卡") and hasClickAction()).performClick()
        rule.onNodeWithText("尚未确认支付，原订单已保留").assertExists()
    }

    /** The face fills the card, the photo sits where the template puts it (12% across, 30% down, 20% wide), and the template's text shows. */
    @Test
    fun theStudentCardIsDrawn() {
        val scenario = start("我的")
        // The card face is loaded on demand; the scroll comes first because the button can sit
        // below the visible area.
        rule.onNodeWithText("加载电子学生卡").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("学校电子学生卡卡面").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("学校电子学生卡卡面").performScrollTo()
        rule.onNodeWithText("一卡通 张三").assertExists()
        // The server draws the face in the card's colour and the photo in its inverse.
        val face = 0xFF000000.toInt() or 0x2060C0
        val photo = 0xFF000000.toInt() or (0xFFFFFF xor 0x2060C0)
        scenario.onActivity {
            val view = it.window.decorView
            // Draws the decor view into a bitmap of its own size; native graphics mode is what
            // gives these pixels real content.
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { shot -> view.draw(Canvas(shot)) }
            fun bounds(color: Int): List<Int> {
                // Scans every pixel for an exact colour match; if the colour is absent, minOf
                // throws and the test fails.
                val points = (0 until shot.height).flatMap { y -> (0 until shot.width).filter { x -> shot.getPixel(x, y) == color }.map { x -> x to y } }
                // Returns inclusive bounds in the order left, top, right, bottom.
                return listOf(points.minOf { p -> p.first }, points.minOf { p -> p.second }, points.maxOf { p -> p.first }, points.maxOf { p -> p.second })
            }
            val (left, top, right, bottom) = bounds(face)
            // Only left, top and right of the photo are needed: its position and its width.
            val (photoLeft, photoTop, photoRight) = bounds(photo)
            // +1 because the bounds are inclusive: a face running from x 10 to x 95 is 86 pixels
            // wide.
            val width = (right - left + 1).toFloat()
            val height = (bottom - top + 1).toFloat()
            // 86/54 ≈ 1.593 is the expected width-to-height ratio, with 0.05 of slack for pixel
            // rounding.
            assertEquals(86f / 54f, width / height, 0.05f)
            // For example, on a face 430 px wide the photo's left edge must sit about 0.12 × 430 ≈
            // 52 px in from the face's left edge.
            assertEquals(0.12f, (photoLeft - left) / width, 0.02f)
            assertEquals(0.30f, (photoTop - top) / height, 0.02f)
            assertEquals(0.20f, (photoRight - photoLeft + 1) / width, 0.02f)
        }
        // An activity left open keeps the next test's compose rule from going idle.
        scenario.close()
    }
}
