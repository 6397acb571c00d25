/*
 * Drives the school card web portal inside a WebView, either to capture an access token after the
 * school login or to create and pay a card or electricity recharge order through WeChat. onCreate
 * picks one path from the intent extras, the saved flags and the pending-order record in
 * SessionStore. onResume restarts the poll that matches the current page. Each poll runs a script
 * in the page, and its handle…Result callback does one of three things: reposts the poll after 500
 * ms on mainHandler, triggers the page's own action, or stops with a status through
 * finishWithError. Once WeChat has been opened, onResume hands over to resumePendingPayment, which
 * confirms the order off the main thread. The flags checked by every poll and callback keep a late
 * or repeated result from starting or paying a second order.
 */
package cn.torvera.campuscard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.cache.NetworkException
import app.charge.PendingOrderLoader
import app.charge.enforceOpaqueNavigationBar
import app.school.DormLocation
import app.school.PaymentState
import app.school.PaymentUrlParser
import app.school.SchoolWebViewClient
import app.school.SessionStore
import app.school.SilentWebChromeClient
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class SchoolActivity : ComponentActivity() {
    /**
     * Holds the access token and the pending-order record (kind, id, checkout marker, amount);
     * onCreate reads it to pick a path, and the callbacks write it before acting.
     */
    lateinit var session: SessionStore
    /**
     * Created in onCreate; the lifecycle methods check isInitialized before touching it.
     */
    lateinit var browser: WebView
    /**
     * Carries the 500 ms poll reposts; it is cleared whenever a flow advances or ends so a stale
     * poll cannot run.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val statusText = mutableStateOf("正在连接学校认证…")
    /**
     * Once true, every poll and callback returns early and the back button appears;
     * resumePendingPayment sets it back to false while it confirms.
     */
    val terminated = mutableStateOf(false)
    val verifying = mutableStateOf(false)
    /**
     * False means login-only mode, where the activity only captures the access token.
     */
    var isPaymentMode = false
    /**
     * Set when an order creation is committed (recordOrderStart) or a pending order is being
     * restored; it stops the recharge-form poll and makes the electric script report an order id
     * instead of placing a new order.
     */
    var creationStarted = false
    /**
     * Set just before the page's pay action is triggered, so later poll results are ignored.
     */
    var payStarted = false
    /**
     * Set once the WeChat intent has started; from then on onResume confirms the order instead of
     * polling the page.
     */
    var handedToWechat = false
    var paymentConfirmed = false
    /**
     * The confirmation coroutine; onPause cancels it and resumePendingPayment refuses to start a
     * second while it is active.
     */
    var payJob: Job? = null
    var tokenSaved = false
    /**
     * Shared by all poll loops; each loop ends after 60 or 120 increments, which is at least 30 s
     * or 60 s at 500 ms per repost.
     */
    var pollCount = 0
    /**
     * False between onPause and onResume; callbacks that arrive in that window are dropped.
     */
    var resumed = false
    var baseUrl = "https://ykt.ujs.edu.cn/"
    /**
     * Amount in hundredths; BigDecimal.valueOf(amountFen, 2) turns 1050 into "10.50" for
     * comparison with the page.
     */
    var amountFen = 0L
    var isElectric = false
    /**
     * accountId and targetName must match exactly one accountList entry (account and myID) in the
     * recharge form.
     */
    var accountId = ""
    var targetName = ""
    var quantityText = ""
    /**
     * Null when the "dorm" extra is missing or is not valid JSON, since runCatching swallows the
     * parse failure.
     */
    var dormInfo: DormLocation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.enforceOpaqueNavigationBar(false)
        session = SessionStore(this)
        isElectric = intent.getStringExtra("mode") == "electric"
        // Electric mode is also payment mode, so the electric branches below can only be reached
        // in payment mode.
        isPaymentMode = isElectric || intent.getStringExtra("mode") == "payment"
        dormInfo = runCatching { DormLocation.fromJson(JSONObject(intent.getStringExtra("dorm") ?: "")) }.getOrNull()
        quantityText = intent.getStringExtra("quantity").orEmpty()
        amountFen = intent.getLongExtra("fen", 0L)
        // Without a positive amount in the intent, a stored pending order's amount is reused, so a
        // restored order is still checked against a known total.
        if (amountFen <= 0L && session.pendingCheckout.isNotBlank()) amountFen = session.pendingOrderFen
        accountId = intent.getStringExtra("account").orEmpty()
        targetName = intent.getStringExtra("target").orEmpty()
        // The four flags saved in onSaveInstanceState are restored here; all are false on a first
        // launch.
        creationStarted = savedInstanceState?.getBoolean("creationStarted") ?: false
        payStarted = savedInstanceState?.getBoolean("payStarted") ?: false
        handedToWechat = savedInstanceState?.getBoolean("handedToWechat") ?: false
        paymentConfirmed = savedInstanceState?.getBoolean("paymentConfirmed") ?: false

        browser = WebView(this)
        // This is a process-wide static setting, not one tied to this WebView.
        WebView.setWebContentsDebuggingEnabled(false)
        // JavaScript and DOM storage are needed because the flows inject scripts and keep the
        // token in sessionStorage.
        browser.settings.javaScriptEnabled = true
        browser.settings.domStorageEnabled = true
        // File and content access, mixed content, extra windows and third-party cookies are all
        // turned off for the portal.
        browser.settings.allowFileAccess = false
        browser.settings.allowContentAccess = false
        browser.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        browser.settings.setSupportMultipleWindows(false)
        CookieManager.getInstance().setAcceptThirdPartyCookies(browser, false)
        browser.webChromeClient = SilentWebChromeClient()
        browser.webViewClient = SchoolWebViewClient(this, browser)

        // The UI shows only a spinner, the status line and, once terminated, a back button.
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(WindowInsets.safeDrawing.asPaddingValues()),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(28.dp)
                                .widthIn(max = 360.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            if (verifying.value) {
                                CircularProgressIndicator(color = MaterialTheme.colorScheme.secondary)
                            }
                            Text(
                                statusText.value,
                                color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.Center,
                            )
                            if (terminated.value) {
                                // finishWithResult sets a result only in payment mode.
                                TextButton(onClick = ::finishWithResult) {
                                    Text("返回卡包", color = MaterialTheme.colorScheme.secondary)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Branch order matters: login mode comes first, then restoring a confirmed or pending
        // order, then refusing an uncertain one, and only after those creating a new order.
        if (!isPaymentMode) {
            val target = Uri.encode(
                "https://ykt.ujs.edu.cn/plat/?name=loginTransit",
            )
            // The return address is encoded because it travels as a query parameter value;
            // onResume reads the token once the page is under /plat/.
            browser.loadUrl("https://ykt.ujs.edu.cn/berserker-auth/cas/login/wisedu?targetUrl=$target")
        } else if (paymentConfirmed) {
            // Ends as the confirmation did before the recreation: the status with its back button.
            finishWithError(
                when (PaymentState.PAID) {
                    // The PAID arm is the one this when selects, so a recreated activity shows the
                    // success status again.
                    PaymentState.PAID -> "学校确认支付成功"
                    PaymentState.VERIFYING -> "尚未确认支付，原订单已保留"
                    PaymentState.TIMED_OUT -> "订单已超时，付款状态仍需核对"
                    PaymentState.UNKNOWN -> "暂未查到可确认的支付结果，原订单已保留"
                },
            )
            // With handedToWechat set, onResume calls resumePendingPayment, which returns at once
            // because paymentConfirmed is true, so no page poll restarts.
            handedToWechat = true
        } else if (isElectric && session.pendingKind == "electric" && session.pendingOrderId.isNotBlank()) {
            // An electric order with a stored id is restored rather than created, and
            // creationStarted makes the page script resume it.
            creationStarted = true
            loadRestoreOrderPage()
        } else if (PaymentUrlParser.parseOrderUrl(session.pendingCheckout) != null) {
            // A stored checkout that parses as an order URL is reopened directly, and the pay poll
            // continues from there.
            creationStarted = true
            browser.loadUrl(session.pendingCheckout)
        } else if (session.pendingCheckout.isNotBlank() || creationStarted) {
            // Reached, for example, when pendingCheckout still holds the "creating" marker from
            // recordOrderStart; without a usable order the activity stops rather than risk a
            // duplicate.
            finishWithError("上次充值的状态尚不确定，已停止重复创建订单。请先核对学校充值记录。")
        } else if (isElectric && dormInfo != null && amountFen > 0L && session.accessToken.isNotBlank() && quantityText.matches(Regex("[0-9]{1,5}(\\.[0-9]{1,2})?"))) {
            loadRestoreOrderPage()
        } else if (amountFen > 0L && accountId.isNotBlank() && session.accessToken.isNotBlank()) {
            showStatus("正在准备学校支付服务…")
            // The inline page runs under the school base URL, so the token it writes to
            // sessionStorage belongs to that origin and is still there after location.replace;
            // toJsLiteral keeps the token from breaking out of the script.
            val html = "<!doctype html><meta charset=utf-8><script>sessionStorage.setItem('access_token',${session.accessToken.toJsLiteral()});sessionStorage.setItem('token_type','bearer');sessionStorage.setItem('agentType','h5');location.replace(${"https://ykt.ujs.edu.cn/campus-card/cardRecharge/".toJsLiteral()});</script>"
            browser.loadDataWithBaseURL("https://ykt.ujs.edu.cn/", html, "text/html", "UTF-8", null)
        } else {
            finishWithError("充值信息不完整，请返回卡包重新确认")
        }
    }

    override fun onDestroy() {
        // Pending polls are removed before the WebView is destroyed, so none can call
        // evaluateJavascript on it afterwards.
        mainHandler.removeCallbacksAndMessages(null)
        if (::browser.isInitialized) {
            browser.stopLoading()
            browser.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        resumed = false
        // A cancelled confirmation leaves payJob inactive, so the next onResume starts it again.
        payJob?.cancel()
        setVerifying(false)
        if (::browser.isInitialized) {
            // Cookies are flushed so the school login survives if the process is stopped while
            // paused.
            CookieManager.getInstance().flush()
            browser.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // After the WeChat handoff only the confirmation runs; the page polls stay stopped.
        if (isPaymentMode && handedToWechat) {
            resumePendingPayment()
            return
        }
        if (::browser.isInitialized) browser.onResume()
        else return
        val current = browser.url?.let(Uri::parse)
        // Login counts as done on any /plat/ page of the school host other than /plat/login.
        if (!isPaymentMode && current?.host == "ykt.ujs.edu.cn" && current?.path?.startsWith("/plat/") == true && current?.path != "/plat/login") {
            requestAccessToken()
        } else if (isPaymentMode && PaymentUrlParser.parseOrderUrl(browser.url.orEmpty()) != null) {
            pollWeChatPayment()
        } else if (isPaymentMode && current?.path?.startsWith("/campus-card/cardRecharge") == true) {
            pollRechargeForm()
        } else if (isElectric && current?.host == "ykt.ujs.edu.cn" && current?.path?.startsWith("/charge-app") == true) {
            pollChargeApp()
        }
    }

    fun requestAccessToken() {
        // tokenSaved is set after the first token is stored, so a late callback cannot save it twice
        // or finish twice.
        if (tokenSaved || isTerminated() || !resumed) return
        // The token is only read from storage on the school host.
        if (Uri.parse(browser.url).host != "ykt.ujs.edu.cn") return
        browser.evaluateJavascript(
            "JSON.stringify({token:sessionStorage.getItem('access_token')||''})",
        ) { handleTokenResult(it) }
    }

    fun pollWeChatPayment() {
        if (payStarted || isTerminated() || handedToWechat || !resumed) return
        // After 60 attempts the loop stops with a status, and the order is left in place.
        if (++pollCount > 60) return finishWithError("订单已保留，但微信支付服务准备超时，请先核对订单状态")
        // The expected total is passed as a string literal such as '10.50', or as the JS null
        // literal when no amount is known, which skips the check.
        val expected = if (amountFen > 0L) BigDecimal.valueOf(amountFen, 2).toPlainString().toJsLiteral() else "null"
        // The script walks the Vue component tree from #app breadth-first to the payment
        // component. It answers 'wait' until the pay list loads and 'amount_mismatch' when the
        // total differs at two decimals. It answers 'unsupported' unless there is exactly one
        // WeChat method and none is chosen yet; otherwise it selects that method and answers
        // 'ready'. ${'$'} emits a literal $ inside the Kotlin raw string.
        val js = """
            (()=>{const q=[document.querySelector('#app')?.__vue__];let vm;while(q.length){const v=q.shift();if(!v)continue;if(typeof v.toPay==='function'&&Array.isArray(v.payList)&&v.orderInfo){vm=v;break}q.push(...(v.${'$'}children||[]))}
            if(!vm||!vm.payList.length)return 'wait';
            if($expected!==null&&Number(vm.orderInfo.tranamt).toFixed(2)!==$expected)return 'amount_mismatch';
            const methods=vm.payList.filter(x=>x.remark==='weixin'||String(x.name||'')==='微信');
            if(methods.length!==1||vm.payid)return 'unsupported';
            vm.payMethod=methods[0];return 'ready';})()
        """.trimIndent()
        browser.evaluateJavascript(js) { handlePayPageResult(it) }
    }

    fun resumePendingPayment() {
        if (!resumed || paymentConfirmed) return
        if (payJob?.isActive == true) return
        // Returning without terminating keeps the status text, so a later onResume can try again.
        val order = PendingOrderLoader.loadPendingOrder(session)
        if (order == null) {
            showStatus("暂未取得可核对的原订单，充值记录已保留")
            return
        }
        // Clearing terminated hides the back button and lets the spinner show while the check
        // runs.
        terminated.value = false
        setVerifying(true)
        showStatus("正在向学校核对支付结果…")
        payJob = lifecycleScope.launch {
            try {
                // The IO dispatcher is passed in so the network check runs off the main thread,
                // and the result comes back on the lifecycle scope.
                val state = PendingOrderLoader.confirmPendingOrder(this@SchoolActivity, session, order, Dispatchers.IO)
                setVerifying(false)
                // Only PAID finishes with a result; every other state keeps the order and shows a
                // status.
                if (state == PaymentState.PAID) {
                    paymentConfirmed = true
                    finishWithResult()
                } else {
                    finishWithError("尚未确认支付，原订单已保留")
                }
            } catch (error: CancellationException) {
                // Rethrown so that onPause's cancellation is not reported as a failure.
                throw error
            } catch (error: NetworkException) {
                setVerifying(false)
                finishWithError("网络暂时不可用，原订单已保留")
            } catch (error: Exception) {
                setVerifying(false)
                finishWithError("无法核对支付结果，原订单已保留：${error.message ?: "校园网服务错误"}")
            }
        }
    }

    fun pollRechargeForm() {
        if (creationStarted || isTerminated() || !resumed) return
        if (++pollCount > 60) return finishWithError("学校充值服务准备超时，尚未提交订单")
        // The script first compares location.origin against this literal and answers
        // 'wrong_origin' on any difference.
        val expected = "https://ykt.ujs.edu.cn".toJsLiteral()
        val account = accountId.toJsLiteral()
        val target = targetName.toJsLiteral()
        // With amountFen 1050 the form receives the number 10.50 and the string '10.50'; a form
        // with onlyInt then rejects it because 10.5 is not an integer.
        val amount = BigDecimal.valueOf(amountFen, 2).toPlainString()
        val amountLiteral = amount.toJsLiteral()
        val priceText = BigDecimal.valueOf(amountFen, 2).toPlainString()
        val priceLiteral = priceText.toJsLiteral()
        // The script waits until the form's accounts have loaded and feeitemErrorMsg is no longer
        // null. It requires exactly one matching account that allows recharge, fills in the
        // account and amount, and then checks min, max, integer-only and fixed-choice limits. The
        // answer 'not_ready' falls into handleAccountResult's final branch.
        val js = """
            (()=>{if(location.origin!==$expected)return 'wrong_origin';
            const nodes=[document.querySelector('#app')?.__vue__];let vm;
            while(nodes.length){const x=nodes.shift();if(!x)continue;if(typeof x.confirm==='function'&&x.amountOptions&&Array.isArray(x.accountList)){vm=x;break}nodes.push(...(x.${'$'}children||[]))}
            if(!vm||!vm.accountList.length||vm.feeitemErrorMsg===null)return 'wait';
            const matches=vm.accountList.filter(x=>String(x.account)===$account&&String(x.myID)===$target);
            if(matches.length!==1)return 'account_unavailable';
            const entry=matches[0];if(!entry.myIsRecharge)return 'account_blocked';
            vm.accountValue=entry.myID;vm.accountObj={...entry};
            vm.amountOptions.amount=$amountLiteral;vm.amountValue={number:$amount,money:$priceLiteral};
            const options=vm.amountOptions,amount=vm.amountValue.number;
            if((options.minAmount&&amount<Number(options.minAmount))||(options.maxAmount&&amount>Number(options.maxAmount))||(options.onlyInt&&!Number.isInteger(amount)))return 'amount_rejected';
            if(!options.isEnter&&!(options.selectLayout||[]).some(x=>Number(x)===amount))return 'amount_rejected';
            if(!vm.allowRecharge||vm.btnLoad)return 'not_ready';
            return 'ready';})()
        """.trimIndent()
        browser.evaluateJavascript(js) { handleAccountResult(it) }
    }

    fun pollChargeApp() {
        if (handedToWechat || !resumed || isFinishing || isDestroyed || payStarted || isTerminated()) return
        // These checks stop the loop once the page has left the charge app on the school host.
        if (Uri.parse(browser.url).host != "ykt.ujs.edu.cn") return
        if (Uri.parse(browser.url).path?.startsWith("/charge-app") != true) return
        // If creation had already started, the timeout message warns against ordering again;
        // otherwise it says no order was created.
        if (++pollCount > 120) {
            val message = if (creationStarted) "电费订单状态待核对，已保留记录，请勿重复下单" else "电费服务准备超时，尚未创建订单"
            return finishWithError(message)
        }
        val dorm = dormInfo
        val oldOrder = session.pendingOrderId
        // The dorm's fields are merged with fixed fee-item keys into the object the form's
        // batteryParams receives.
        val fields = JSONObject(dorm?.toMap().orEmpty()).put("feeitemid", "408").put("type", "IEC").put("level", 4)
        val oldOrderLiteral = oldOrder.toJsLiteral()
        val expectedPrice = BigDecimal.valueOf(amountFen, 2).toPlainString()
        val expectedLiteral = expectedPrice.toJsLiteral()
        // One {name, value} option is built per dorm level that is present; null levels are
        // skipped.
        val options = listOfNotNull(dorm?.campus, dorm?.region, dorm?.building, dorm?.room).joinToString(prefix = "[", postfix = "]") {
            JSONObject().put("name", it.name).put("value", it.id).toString()
        }
        val quantity = quantityText.toJsLiteral()
        // The script has three cases. On the cashier component it checks that the order id matches
        // the stored one, answers 'paid' when status is 1, and checks the total; it then selects
        // the single WeChat method (answering 'wait') or answers 'cashier'. With a stored order it
        // sets orderid once per page, guarded by __mudResume, and routes to confirmPay. Otherwise
        // it prepares the form once through __mudPrepare ('waiting', then 'ready' or 'blocked')
        // and checks the total and limits; ${creationStarted} is inlined as true or false.
        val js = """
            (()=>{const q=[document.querySelector('#app')?.__vue__];let p,c;while(q.length){const v=q.shift();if(!v)continue;if(typeof v.placeOrder==='function'&&v.batteryParams)p=v;if(typeof v.toPay==='function'&&Array.isArray(v.pay)&&v.orders)c=v;q.push(...(v.${'$'}children||[]))}
            if(c){const id=String(c.orderid||sessionStorage.getItem('orderid')||'');if(!id)return {state:'wait'};
              if($oldOrderLiteral&&id!==$oldOrderLiteral)return {state:'mismatch'};
              if(!c.orders||!c.orders.orderid&&!c.orders.tranamt)return {state:'wait'};
              if(Number(c.orders.status)===1)return {state:'paid',id};
              if(Number(c.orders.tranamt).toFixed(2)!==$expectedLiteral)return {state:'mismatch'};
              const methods=c.pay.filter(x=>String(x.remark||'').includes('weixin')||x.name==='微信');if(!methods.length)return {state:'wait'};if(methods.length!==1)return {state:'unsupported'};
              if(!c.payment||c.payment.payid!==methods[0].payid){c.change(methods[0].payid,methods[0].name);return {state:'wait',id}}return {state:'cashier',id};}
            if($oldOrderLiteral){const root=document.querySelector('#app')?.__vue__;if(!root?.${'$'}router)return {state:'wait'};if(!window.__mudResume){window.__mudResume=true;sessionStorage.setItem('orderid',$oldOrderLiteral);root.${'$'}router.replace({name:'confirmPay'})}return {state:'wait'}}
            if(${creationStarted}){const id=sessionStorage.getItem('orderid')||'';return {state:'wait',id}}
            if(!p||String(p.feeitem?.feeitemid)!=='408'||!p.isEleric?.default||p.isBtnLoading)return {state:'wait'};
            if(!window.__mudPrepare){window.__mudPrepare='waiting';const fields=$fields;const opts=$options;
              if(fields.campus!=='校本部')return {state:'mismatch'};
              p.batteryParams={...fields};p.aboutEleric.total=['campus','building','floor','room'].map((code,i)=>({code,level:i+1,name:['校区','区域','楼栋','房间'][i]}));
              opts.forEach((o,i)=>p.${'$'}set(p.aboutEleric,'data'+(i+1),[o]));
              p.getBatteryData(fields).then(()=>{if(p.notPay||!p.third_party||!p.aboutEleric.electricInfo){window.__mudPrepare='blocked';return}p.getEnterCount($quantity);window.__mudPrepare='ready'}).catch(()=>window.__mudPrepare='blocked');return {state:'wait'}}
            if(window.__mudPrepare==='blocked')return {state:'blocked'};if(window.__mudPrepare!=='ready')return {state:'wait'};
            if(Number(p.paytotal.number).toFixed(2)!==$expectedLiteral||p.notPay)return {state:'mismatch'};
            if((p.feeitem.maxmoney&&Number(p.paytotal.number)>Number(p.feeitem.maxmoney))||(p.aboutEleric.minMoney&&Number(p.paytotal.number)<Number(p.aboutEleric.minMoney)))return {state:'mismatch'};
            return {state:'ready'};})()
        """.trimIndent()
        browser.evaluateJavascript(js) { handleChargeAppResult(it) }
    }

    fun loadRestoreOrderPage() {
        showStatus(if (creationStarted) "正在恢复原电费订单…" else "正在核对宿舍和电费金额…")
        // The bearer token is encoded into the query because the charge app takes its credentials
        // from there.
        val chargeAppUrl = "https://ykt.ujs.edu.cn/charge/feeitem/toAppitem?feeitemid=408&synAccessSource=h5&synjones-auth=${Uri.encode("bearer ${session.accessToken}")}"
        // A stale orderid is removed first; when an order is being restored, the poll script puts
        // the stored id back.
        val html = "<!doctype html><meta charset=utf-8><script>sessionStorage.setItem('access_token',${session.accessToken.toJsLiteral()});sessionStorage.setItem('token_type','bearer');sessionStorage.setItem('agentType','h5');sessionStorage.removeItem('orderid');location.replace(${chargeAppUrl.toJsLiteral()});</script>"
        browser.loadDataWithBaseURL("https://ykt.ujs.edu.cn/", html, "text/html", "UTF-8", null)
    }

    fun finishWithResult() {
        // The caller learns whether payment was confirmed and which kind it was; in login mode
        // there is no result, since the token travels through the session.
        if (isPaymentMode) setResult(Activity.RESULT_OK, Intent().putExtra("payment_confirmed", paymentConfirmed).putExtra("payment_kind", if (isElectric) "electric" else "card"))
        finish()
    }

    fun finishWithError(message: String) {
        // The activity stays open with the status and a back button, and all pending polls are
        // dropped.
        terminated.value = true
        showStatus(message)
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun isTerminated() = terminated.value

    fun showStatus(message: String) {
        statusText.value = message
    }

    fun setVerifying(value: Boolean) {
        verifying.value = value
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only these four flags are saved; everything else is read again from the intent and the
        // session.
        outState.putBoolean("creationStarted", creationStarted)
        outState.putBoolean("payStarted", payStarted)
        outState.putBoolean("handedToWechat", handedToWechat)
        outState.putBoolean("paymentConfirmed", paymentConfirmed)
        super.onSaveInstanceState(outState)
    }

    fun openWeChat(prepayUrl: String) {
        if (handedToWechat || !resumed) return
        // Only URLs that the parser accepts as WeChat prepay links are opened.
        if (!PaymentUrlParser.isWeixinPrepayUrl(prepayUrl)) return
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, prepayUrl.toUri())
                    .setPackage("com.tencent.mm")
                    .addCategory(Intent.CATEGORY_BROWSABLE),
            )
            // Set only after startActivity returns, so a failed launch leaves it false and ends
            // with an error status instead.
            handedToWechat = true
            showStatus("请在微信完成支付，返回后会自动核对。")
        } catch (_: ActivityNotFoundException) {
            finishWithError("未找到可处理付款的微信，学校订单已保留")
        } catch (_: SecurityException) {
            finishWithError("微信没有接受此次跳转，学校订单已保留")
        }
    }

    private fun handleTokenResult(value: String?) {
            if (isTerminated()) return
            // The script returns a JSON string, so the callback value is a quoted JSON literal.
            val token = value?.let { (JSONTokener(it).nextValue() as? String)?.let { json -> JSONObject(json).optString("token") } }.orEmpty()
            // A blank token returns without a status, so a later call can still pick up the token.
            if (token.isBlank()) return
            tokenSaved = true
            mainHandler.removeCallbacksAndMessages(null)
            setVerifying(false)
            session.accessToken = token
            finishWithResult()
    }

    private fun handleAccountResult(value: String?) {
            // A poll answered after the order was started (one sent before a pause or resume)
            // must not confirm the form a second time.
            if (creationStarted || isTerminated() || handedToWechat || !resumed) return
            // The script returns a string, so the callback value is quoted and is trimmed here; a
            // null value is polled again like 'wait'.
            when (value?.trim('"')) {
                "ready" -> {
                    mainHandler.removeCallbacksAndMessages(null)
                    // The order start is committed before the form is confirmed, so a restart
                    // after the confirm reaches onCreate's refusal branch instead of creating
                    // again.
                    recordOrderStart("card")
                    setVerifying(true)
                    showStatus("请确认金额后完成支付")
                    // It calls confirm on the first component found with confirm and accountList.
                    val confirm = "(()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;if(typeof v.confirm==='function'&&v.accountList){v.confirm();return}q.push(...(v.${'$'}children||[]))}})()"
                    browser.evaluateJavascript(confirm, null)
                }
                "wait", null -> mainHandler.postDelayed({ pollRechargeForm() }, 500)
                "account_blocked" -> finishWithError("学校暂不允许通过校园卡支付该账号")
                "account_unavailable" -> finishWithError("未找到原校园卡账号，请返回卡包重新确认")
                "amount_rejected" -> finishWithError("学校未接受该充值金额")
                "wrong_origin" -> finishWithError("学校域名验证失败，充值已停止")
                else -> finishWithError("学校充值页面准备失败，尚未提交订单")
            }
    }

    private fun handlePayPageResult(value: String?) {
            if (payStarted || isTerminated() || handedToWechat || !resumed) return
            when (value?.trim('"')) {
                "ready" -> {
                    mainHandler.removeCallbacksAndMessages(null)
                    // payStarted is set before the click so that callbacks still queued cannot
                    // click a second time.
                    payStarted = true
                    setVerifying(true)
                    showStatus("请确认金额后完成支付")
                    val click = "(()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;if(typeof v.toPay==='function'&&Array.isArray(v.payList)&&v.orderInfo){v.toPay();return}q.push(...(v.${'$'}children||[]))}})()"
                    browser.evaluateJavascript(click, null)
                }
                "wait", null -> mainHandler.postDelayed({ pollWeChatPayment() }, 500)
                else -> finishWithError("学校支付页面准备失败，尚未提交订单")
            }
    }

    private fun handleChargeAppResult(value: String?) {
            if (payStarted || isTerminated() || handedToWechat || !resumed) return
            val result = try {
                // A parse failure is treated as 'wait', so the loop keeps polling.
                JSONObject(value?.trim('"') ?: "{}")
            } catch (_: JSONException) {
                JSONObject().put("state", "wait")
            }
            // An order id the page reports is kept as the pending electric order.
            result.optString("id").takeIf { it.matches(Regex("[A-Za-z0-9_-]{1,200}")) }?.let {
                // The id, which must be 1–200 letters, digits, underscores or hyphens, is saved
                // even on 'wait'. A restart then restores the order through the electric branch in
                // onCreate.
                session.pendingOrderId = it
                session.pendingKind = "electric"
                session.pendingCheckout = "electric"
            }
            when (result.optString("state")) {
                "ready" -> {
                    mainHandler.removeCallbacksAndMessages(null)
                    // recordOrderStart clears the stored id; the new order's id is saved by a
                    // later poll.
                    recordOrderStart("electric")
                    payStarted = true
                    setVerifying(true)
                    showStatus("请确认金额后完成支付")
                    val id = result.optString("id").toJsLiteral()
                    // The first matching component wins: the form places the order, or the cashier
                    // pays, but only if its order id equals the reported one.
                    val js = """
                        (()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;
                          if(typeof v.placeOrder==='function'){v.placeOrder();return}
                          if(typeof v.toPay==='function'&&Array.isArray(v.pay)&&v.orders&&v.payment){if(v.orders.orderid===$id)v.toPay();return}q.push(...(v.${'$'}children||[]))}})()
                    """.trimIndent()
                    browser.evaluateJavascript(js, null)
                }
                "cashier" -> {
                    // The restored order's cashier has WeChat selected: that order is paid.
                    mainHandler.removeCallbacksAndMessages(null)
                    payStarted = true
                    setVerifying(true)
                    showStatus("请确认金额后完成支付")
                    val id = result.optString("id").toJsLiteral()
                    val js = "(()=>{const q=[document.querySelector('#app')?.__vue__];while(q.length){const v=q.shift();if(!v)continue;if(typeof v.toPay==='function'&&Array.isArray(v.pay)&&v.orders&&v.payment){if(v.orders.orderid===$id)v.toPay();return}q.push(...(v.${'$'}children||[]))}})()"
                    browser.evaluateJavascript(js, null)
                }
                "wait" -> mainHandler.postDelayed({ pollChargeApp() }, 500)
                "paid" -> {
                    mainHandler.removeCallbacksAndMessages(null)
                    paymentConfirmed = true
                    finishWithError("学校确认支付成功")
                }
                "mismatch" -> finishWithError("学校返回的电费订单金额或宿舍归属不符，请重新创建。")
                "blocked" -> finishWithError("学校未允许创建该电费订单")
                "unsupported" -> finishWithError("学校提供的付款方式无法由 CampusCard 处理")
                else -> finishWithError("电费订单准备失败，请重新创建订单")
            }
    }

    /**
     * Marks an order as being created before the page is asked to create it: the kind and amount
     * are committed first, so a restart refuses to create a second one.
     */
    fun recordOrderStart(kind: String) {
        // Both memory and storage record the start, so onCreate refuses a new order whether the
        // activity is recreated or the process restarts.
        creationStarted = true
        session.pendingKind = kind
        session.pendingOrderId = ""
        // The amount is committed synchronously, and check throws if the write fails, so creation
        // never proceeds without its record.
        check(session.prefs.edit().putLong("pending_fen", amountFen).commit())
        // The "creating" marker is not an order URL, so a restart lands in onCreate's refusal
        // branch.
        session.pendingCheckout = "creating"
    }

    companion object {
        // Quotes the string as a JSON literal and escapes '<' so it cannot close an inline script.
        fun String.toJsLiteral(): String = JSONObject.quote(this).replace("<", "\\u003c")
    }
}
