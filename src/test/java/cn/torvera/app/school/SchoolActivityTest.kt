package cn.torvera.app.school

import FakeAndroidKeyStore
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebResourceRequest
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.school.DormLocation
import app.school.ElectricOption
import app.school.SessionStore
import cn.torvera.campuscard.SchoolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SchoolActivity driven as the school's pages would drive it: WebViewClient callbacks and script answers. */
@RunWith(RobolectricTestRunner::class)
class SchoolActivityTest {
    /**
     * Runs before every test, because each one builds SchoolActivity or SessionStore and needs the
     * fake key store in place first.
     */
    @Before fun keystore() = FakeAndroidKeyStore.install()

    /**
     * Returns the controller so a test can pause, resume or recreate the activity. setClass adds
     * the component to the caller's intent, so its extras are kept.
     */
    private fun launch(intent: Intent = Intent()) = Robolectric.buildActivity(
        SchoolActivity::class.java, intent.setClass(ApplicationProvider.getApplicationContext(), SchoolActivity::class.java),
    ).setup()

    private fun start(intent: Intent = Intent()) = launch(intent).get()

    /** The token SchoolActivity keeps from the school's login page. */
    private fun signIn() {
        // Stored with the "bearer " prefix; sessionRulesOnTheToken shows SessionStore drops that
        // prefix.
        SessionStore(ApplicationProvider.getApplicationContext()).accessToken = "bearer t"
    }

    @Test
    fun loginStoresTheTokenThePlatPageHolds() {
        val activity = start()
        val web = shadowOf(activity.browser)
        assertTrue(web.lastLoadedUrl.startsWith("https://ykt.ujs.edu.cn/berserker-auth/cas/login/wisedu?targetUrl="))
        // The CAS page lands on /plat/; the page's script answers the token poll.
        val plat = "https://ykt.ujs.edu.cn/plat/?name=loginTransit"
        activity.browser.loadUrl(plat)
        web.webViewClient.onPageFinished(activity.browser, plat)
        // Runs whatever the page-finished handler posted, so the token poll has been evaluated
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.lastEvaluatedJavascript.contains("sessionStorage.getItem('access_token')"))
        // The callback gets a JSON string literal, which is how a script's string result arrives.
        // The stored token loses its "bearer " prefix: "bearer abc" is kept as "abc".
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"token\\\":\\\"bearer abc\\\"}\"")
        assertEquals("abc", SessionStore(activity).accessToken)
        // The activity finishes once the token is stored.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weixinLinksAreNotLoadedInTheWebView() {
        val activity = start(Intent().putExtra("mode", "payment"))
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("weixin://wap/pay?prepayid=wx1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(activity.browser).webViewClient.shouldOverrideUrlLoading(activity.browser, request))
        // The prepay authority literal is blank, so no link passes isWeixinPrepayUrl and WeChat gets no Intent.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("充值信息不完整，请返回卡包重新确认", activity.statusText.value)
    }

    /** The electric page's hand-off: its dorm, quantity and amount, as UnifiedAppContent puts them. */
    private fun electric() = Intent().putExtra("mode", "electric").putExtra("quantity", "2.5").putExtra("fen", 133L).putExtra(
        "dorm", DormLocation(ElectricOption("校本部", "校本部"), ElectricOption("1", "1号楼"), ElectricOption("11", "11层"), ElectricOption("111", "111室")).toJson().toString(),
    )

    /** The school's charge app finished loading in [activity] and its page answers the poll with [answer]. */
    private fun chargeApp(activity: SchoolActivity, answer: String) {
        val url = "https://ykt.ujs.edu.cn/charge-app/"
        activity.browser.loadUrl(url)
        shadowOf(activity.browser).webViewClient.onPageFinished(activity.browser, url)
        shadowOf(activity.browser).lastEvaluatedJavascriptCallback.onReceiveValue(answer)
    }

    @Test
    fun anElectricOrderRestoredAtItsCashierIsPaid() {
        signIn()
        // The fen extra must equal quantity × price: 2.5 × 0.53 = 1.325, rounded half up to ¥1.33,
        // which is 133 fen.
        val first = start(electric())
        // The dorm reads back from the page's JSON, so the charge page loads.
        assertEquals("正在核对宿舍和电费金额…", first.statusText.value)
        // The page reports the order it created; the user leaves before paying.
        chargeApp(first, """{"state":"wait","id":"E1"}""")
        first.finish()
        // The pending prompt's 继续 opens the activity again in electric mode.
        val restored = start(Intent().putExtra("mode", "electric"))
        assertEquals("正在恢复原电费订单…", restored.statusText.value)
        chargeApp(restored, """{"state":"cashier","id":"E1"}""")
        val script = shadowOf(restored.browser).lastEvaluatedJavascript
        // toPay runs only when the page's order id matches the pending one, E1.
        assertTrue(script, script.contains("v.orders.orderid===\"E1\")v.toPay()"))
    }

    @Test
    fun aPaymentConfirmedBeforeARecreationKeepsItsBackButtonAndResult() {
        signIn()
        val controller = launch(electric())
        chargeApp(controller.get(), """{"state":"paid","id":"E1"}""")
        // recreate() destroys and rebuilds the activity. The paid status and the terminated state
        // must outlive the rebuild.
        val again = controller.recreate().get()
        assertEquals("学校确认支付成功", again.statusText.value)
        // 返回卡包 shows while the activity is terminated, and hands the result back.
        assertTrue(again.isTerminated())
        again.finishWithResult()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(shadowOf(again).resultIntent.getBooleanExtra("payment_confirmed", false))
    }

    @Test
    fun aRechargeFormAnsweringTwoPollsIsConfirmedOnce() {
        signIn()
        val controller = launch(Intent().putExtra("mode", "payment").putExtra("fen", 1050L).putExtra("account", "1001").putExtra("target", "3200"))
        val activity = controller.get()
        val web = shadowOf(activity.browser)
        val form = "https://ykt.ujs.edu.cn/campus-card/cardRecharge/"
        activity.browser.loadUrl(form)
        web.webViewClient.onPageFinished(activity.browser, form)
        val firstPoll = web.lastEvaluatedJavascriptCallback
        // A pause and resume on the same form polls it again before the first answer is in.
        controller.pause().resume()
        val secondPoll = web.lastEvaluatedJavascriptCallback
        firstPoll.onReceiveValue("\"ready\"")
        assertTrue(web.lastEvaluatedJavascript.contains("v.confirm()"))
        // A script run after the confirm shows whether the second answer confirms again.
        activity.browser.evaluateJavascript("0", null)
        secondPoll.onReceiveValue("\"ready\"")
        assertEquals("0", web.lastEvaluatedJavascript)
    }

    @Test
    fun sessionRulesOnTheToken() {
        val session = SessionStore(ApplicationProvider.getApplicationContext())
        session.accessToken = "bearer x"
        // The "bearer " prefix is stripped on store.
        assertEquals("x", session.accessToken)
        // A line break in the token is refused with IllegalArgumentException.
        assertThrowsIae { session.accessToken = "a\nb" }
        // A blank token is refused the same way.
        assertThrowsIae { session.accessToken = " " }
    }

    private fun assertThrowsIae(block: () -> Unit) =
        org.junit.Assert.assertThrows(IllegalArgumentException::class.java) { block() }
}
