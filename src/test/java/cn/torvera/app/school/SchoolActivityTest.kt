package cn.torvera.app.school

import android.content.Intent
import android.os.Looper
import android.webkit.WebResourceRequest
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.school.SessionStore
import cn.torvera.app.FakeAndroidKeyStore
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
    @Before fun keystore() = FakeAndroidKeyStore.install()

    private fun start(intent: Intent = Intent()) = Robolectric.buildActivity(
        SchoolActivity::class.java, intent.setClass(ApplicationProvider.getApplicationContext(), SchoolActivity::class.java),
    ).setup().get()

    @Test
    fun loginStoresTheTokenThePlatPageHolds() {
        val activity = start()
        val web = shadowOf(activity.browser)
        assertTrue(web.lastLoadedUrl.startsWith("https://ykt.ujs.edu.cn/berserker-auth/cas/login/wisedu?targetUrl="))
        // The CAS page lands on /plat/; the page's script answers the token poll.
        val plat = "https://ykt.ujs.edu.cn/plat/?name=loginTransit"
        activity.browser.loadUrl(plat)
        web.webViewClient.onPageFinished(activity.browser, plat)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.lastEvaluatedJavascript.contains("sessionStorage.getItem('access_token')"))
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"token\\\":\\\"bearer abc\\\"}\"")
        assertEquals("abc", SessionStore(activity).accessToken)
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

    @Test
    fun sessionRulesOnTheToken() {
        val session = SessionStore(ApplicationProvider.getApplicationContext())
        session.accessToken = "bearer x"
        assertEquals("x", session.accessToken)
        assertThrowsIae { session.accessToken = "a\nb" }
        assertThrowsIae { session.accessToken = " " }
    }

    private fun assertThrowsIae(block: () -> Unit) =
        org.junit.Assert.assertThrows(IllegalArgumentException::class.java) { block() }
}
