package app.school

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.torvera.campuscard.SchoolActivity

/**
 * Drives SchoolActivity from the pages the school's site loads: each finished page starts the poll
 * that belongs to it (login token, recharge form, order page, charge app), and weixin:// links go to
 * WeChat instead of the WebView.
 */
class SchoolWebViewClient(private val activity: SchoolActivity, private val webView: WebView) : WebViewClient() {
    /**
     * Returning false lets the WebView load every non-weixin URL itself; weixin links go to WeChat
     * and are not loaded.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.url.scheme != "weixin") return false
        activity.openWeChat(request.url.toString())
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Pages finished in another WebView, or without a URL, start nothing.
        if (view !== webView || url == null) return
        val page = Uri.parse(url)
        val order = PaymentUrlParser.parseOrderUrl(url)
        // The counter is reset on every finished page, including pages that start no poll.
        activity.pollCount = 0
        // Only /plat/ pages other than /plat/login ask for the token, and only outside payment
        // mode.
        if (!activity.isPaymentMode && page.host == "ykt.ujs.edu.cn" && page.path?.startsWith("/plat/") == true && page.path != "/plat/login") {
            // The page writes the token after it has loaded, so it is asked for every 500 ms, 40 times.
            for (i in 0 until 40) activity.mainHandler.postDelayed({ activity.requestAccessToken() }, i * 500L)
        } else if (activity.isPaymentMode && order != null) {
            // The order page is kept as the pending checkout, so the payment can be checked later.
            if (activity.session.pendingCheckout != url) {
                activity.session.pendingOrderId = order.orderId
                activity.session.pendingCheckout = url
            }
            activity.pollWeChatPayment()
        } else if (activity.isPaymentMode && page.path?.startsWith("/campus-card/cardRecharge") == true) {
            activity.pollRechargeForm()
        } else if (activity.isElectric && page.host == "ykt.ujs.edu.cn" && page.path?.startsWith("/charge-app") == true) {
            activity.pollChargeApp()
        }
    }
}
