/*
 * Handles the string results of scripts evaluated in SchoolActivity's browser, with kind choosing
 * the step: 0 is the electric order state, 1 the payment page, 2 the card recharge page, and any
 * other value the login token. Each handler first returns early if the activity is finishing,
 * destroyed or already past that step. It then parses the value and does one of three things:
 * posts a retry to the main handler after 500 ms, sets progress flags and session pending fields
 * before calling into the page, or ends with finishWithError. Flags such as creationStarted and
 * payStarted stop a later callback from repeating an order or a payment.
 */
package app.school

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.ValueCallback
import cn.torvera.campuscard.SchoolActivity
import org.json.JSONObject
import org.json.JSONTokener

class WebResultCallback(
    private val activity: SchoolActivity,
    private val kind: Int
) : ValueCallback<String> {
    /**
     * A null value becomes "", which fails to parse in kinds 0 to 2 and so ends in their error
     * branch.
     */
    override fun onReceiveValue(value: String?) = when (kind) {
        0 -> handleElectricState(value.orEmpty())
        1 -> selectVisiblePayment(value.orEmpty())
        2 -> selectRechargeOrderOnly(value.orEmpty())
        else -> saveLoginToken(value)
    }

    private fun handleElectricState(value: String) {
        // Returning here schedules no further poll, so electric polling stops once any of these
        // flags is set.
        if (activity.isTerminated || activity.handedToWechat || !activity.resumed || activity.isFinishing || activity.isDestroyed || activity.payStarted) return
        val response = runCatching { JSONObject(value) }.getOrNull()
        val orderId = response?.optString("id").orEmpty()
        // Only 1 to 200 letters, digits, underscores or hyphens are accepted; for example "A1_b-2"
        // is stored, while "a b" leaves the pending fields unchanged. The id is recorded before
        // the state is checked, so a paid result also stores it.
        if (orderId.isNotBlank() && orderId.matches(Regex("[A-Za-z0-9_-]{1,200}"))) {
            activity.session.pendingOrderId = orderId
            activity.session.pendingKind = "electric"
            activity.session.pendingCheckout = "electric"
        }
        // Unparsable JSON gives null and a missing state gives "", and both fall to the error
        // branch.
        when (response?.optString("state")) {
            "paid" -> {
                // Set before resuming, so any callback arriving later stops at the guard.
                activity.handedToWechat = true
                activity.resumePendingPayment()
            }

            "wait" -> activity.mainHandler.postDelayed({ activity.pollElectric() }, 500)
            "ready" -> {
                // A ready result seen again after the order was placed only waits for the page to
                // move on, so it cannot create a second order.
                if (activity.creationStarted) {
                    activity.mainHandler.postDelayed({ activity.pollElectric() }, 500)
                    return
                }
                // Marked before the order is placed.
                activity.creationStarted = true
                activity.session.pendingKind = "electric"
                activity.session.pendingOrderId = ""
                // commit writes synchronously. If it returns false, check(false) throws, so the
                // page's order is never placed without the amount saved.
                if (!activity.session.prefs.edit().putLong("pending_fen", activity.amountFen).commit()) check(false)
                activity.session.pendingCheckout = "creating"
                activity.showStatus("正在创建电费订单，请勿重复操作…")
                // Walks the Vue component tree breadth-first from #app to the first component with
                // placeOrder and batteryParams. If isBtnLoading is set it does nothing; otherwise
                // it sets isNotice and calls placeOrder. The script result is ignored, and the
                // poll below observes the outcome.
                activity.browser.evaluateJavascript(
                    "(()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;if(typeof v.placeOrder==='function'&&v.batteryParams){if(v.isBtnLoading)return false;v.isNotice=true;v.placeOrder();return true}q.push(...(v.\$children||[]))}return false})()",
                    null
                )
                activity.mainHandler.postDelayed({ activity.pollElectric() }, 500)
            }

            "cashier" -> {
                // Set before the page is asked to pay, and no poll follows, so this branch runs
                // once.
                activity.payStarted = true
                activity.showStatus("正在打开微信，请核对宿舍和金额…")
                // Same walk as above, matching toPay, an array pay and orders, and skipping the
                // call while isLoading is set.
                activity.browser.evaluateJavascript(
                    "(()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;if(typeof v.toPay==='function'&&Array.isArray(v.pay)&&v.orders){if(v.isLoading)return false;v.toPay();return true}q.push(...(v.\$children||[]))}return false})()",
                    null
                )
            }

            else -> activity.finishWithError("学校返回的宿舍、金额或支付方式需要重新核对，已停止提交")
        }
    }

    private fun saveLoginToken(value: String?) {
        if (activity.tokenSaved || activity.isFinishing || activity.isDestroyed) return
        // The token reply is expected to be non-null here.
        val raw = value!!
        // The page reports a JSON-encoded string that itself holds a JSON object.
        val response = runCatching { JSONObject(JSONTokener(raw).nextValue() as String) }.getOrNull()
        // A missing field, or a decoded value that is not a String, leaves the token blank.
        val token = response?.optString("token").orEmpty()
        if (token.isBlank()) {
            // Keep polling for the token, at most 40 times.
            if (++activity.pollCount < 40) activity.mainHandler.postDelayed({ activity.pollLoginToken() }, 500)
            // The counter is shared and pre-incremented: starting from 0, blank replies 1 to 39
            // each schedule another poll, and the 40th stops polling silently.
            return
        }
        try {
            // If saving or flushing throws, tokenSaved stays false and the catch ends the activity
            // with an error instead of RESULT_OK.
            activity.session.saveToken(token)
            CookieManager.getInstance().flush()
            activity.tokenSaved = true
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } catch (exception: Exception) {
            activity.finishWithError("登录成功，但无法安全保存到本机。请稍后重试，未保存账号密码。")
        }
    }

    private fun selectVisiblePayment(value: String) {
        if (activity.isTerminated || activity.handedToWechat || activity.isFinishing || activity.isDestroyed || !activity.resumed || activity.payStarted) return
        // The reply is a JSON string; a non-string value such as true becomes null and reaches the
        // error branch.
        val response = runCatching { JSONTokener(value).nextValue() as? String }.getOrNull()
        if (response == "wait") {
            activity.mainHandler.postDelayed({ activity.openQuery() }, 500)
        } else if (response == "ready") {
            activity.payStarted = true
            activity.showStatus("正在打开微信，请在微信中核对金额…")
            activity.browser.evaluateJavascript(
                "(()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;if(typeof v.toPay==='function'&&Array.isArray(v.payList)&&v.orderInfo){if(v.loading)return false;v.toPay();return true}q.push(...(v.\$children||[]))}return false})()",
                null
            )
        } else {
            activity.finishWithError("学校订单金额或支付方式需要重新核对，已停止自动跳转，订单已保留")
        }
    }

    private fun selectRechargeOrderOnly(value: String) {
        // Once creationStarted is true, further recharge results are ignored, so the order is
        // created at most once.
        if (activity.creationStarted || activity.isTerminated || activity.isFinishing || activity.isDestroyed || !activity.resumed) return
        val response = runCatching { JSONTokener(value).nextValue() as? String }.getOrNull()
        // Both wait and not_ready poll again, with no limit in this method.
        when (response) {
            "wait", "not_ready" -> activity.mainHandler.postDelayed({ activity.pollRecharge() }, 500)
            "ready" -> {
                activity.creationStarted = true
                activity.session.pendingKind = "card"
                activity.session.pendingOrderId = ""
                if (!activity.session.prefs.edit().putLong("pending_fen", activity.amountFen).commit()) check(false)
                activity.session.pendingCheckout = "creating"
                activity.showStatus("正在创建学校充值订单，请勿重复操作…")
                // Matches the first component with confirm and amountOptions, and skips it while
                // btnLoad is set. No poll follows this call.
                activity.browser.evaluateJavascript(
                    "(()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;if(typeof v.confirm==='function'&&v.amountOptions){if(v.btnLoad)return false;v.confirm();return true}q.push(...(v.\$children||[]))}return false})()",
                    null
                )
            }

            else -> activity.finishWithError("学校未允许这个账户或金额充值，尚未创建订单。请返回核对。")
        }
    }
}
