/*
 * Shows the school card web service inside a single locked-down WebView, with a native top bar,
 * shortcut buttons and a cover panel that hides the page until it is ready. Every URL, whether
 * typed into navigateTo, followed by a link, redirected or reported by a callback, is checked with
 * CampusCardNavigation.decide, and anything not judged Internal ends in an on-screen failure
 * message instead of a loaded page. The fields foreground, loading and pageError are the state
 * that updateCover turns into visibility for the WebView, cover, spinner and message. Two
 * counters, navigationGeneration and documentGeneration, are bumped on each navigation so that
 * callbacks posted for an earlier page are dropped.
 */
package cn.torvera.app

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import cn.torvera.app.campuscard.CampusCardNavigation

import com.google.android.material.button.MaterialButton

import java.io.ByteArrayInputStream
import java.net.URI
import java.util.concurrent.atomic.AtomicLong

/**
 * Owns at most one WebView at a time, created lazily by navigateTo and discarded on destroy or
 * renderer loss.
 */
class CampusCardActivity : ComponentActivity() {
  // Bumped on every navigation so that stale posted callbacks can be ignored
  private val navigationGeneration = AtomicLong()
  /**
   * Null before the first navigation, after onDestroy and after a renderer crash; callbacks
   * compare their view against it to ignore a dead WebView.
   */
  private var browser: WebView? = null
  private lateinit var serviceLabel: TextView
  private lateinit var webContainer: FrameLayout
  private lateinit var cover: LinearLayout
  private lateinit var progress: ProgressBar
  private lateinit var coverMessage: TextView
  /**
   * True only between onResume and onPause; while false the page is hidden behind the cover even
   * if it has loaded.
   */
  private var foreground = false
  // Used as the visual state request id for the current document
  private var documentGeneration = 0L
  /**
   * documentUrl is compared with callback URLs when view.url already differs, for example during a
   * redirect; pageError non-null means the cover shows that message and load-complete callbacks
   * are ignored.
   */
  private var documentUrl: String? = null; private var loading = true; private var pageError: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Edge-to-edge drawing is turned on here, so buildLayout has to pad the root by the insets
    // itself.
    val w = window; WindowCompat.setDecorFitsSystemWindows(w,false); w.setBackgroundDrawable(ColorDrawable(Color.WHITE)); WindowCompat.getInsetsController(w,w.decorView).apply { isAppearanceLightStatusBars = true; isAppearanceLightNavigationBars = true }
    buildLayout()
    onBackPressedDispatcher.addCallback(this,object:OnBackPressedCallback(true){override fun handleOnBackPressed()=goBackOrClose()})
    // The first navigateTo also creates the WebView.
    navigateTo(PLAT)
  }
  override fun onDestroy(){
    // browser is cleared and both counters are bumped before destroy, so posted or pending
    // callbacks fail their checks instead of touching a destroyed view.
    val w=browser;browser=null;navigationGeneration.incrementAndGet();documentGeneration++
    w?.let{webContainer.removeView(it);it.stopLoading();it.destroy()};super.onDestroy()
  }
  override fun onPause(){foreground=false;updateCover();browser?.onPause();super.onPause()}
  /**
   * If resumeDestination supplies a URL, navigateTo already refreshes the cover, so the method
   * returns early.
   */
  override fun onResume(){super.onResume();foreground=true;browser?.onResume();CampusCardNavigation.resumeDestination(browser?.url)?.let{navigateTo(it);return};updateCover()}

  private fun buildLayout(){
    // Pads the root by system bars, display cutout and keyboard together, so the bottom of the
    // page stays above the IME.
    val root=LinearLayout(this).apply{orientation=LinearLayout.VERTICAL;setBackgroundColor(Color.rgb(244,238,221));ViewCompat.setOnApplyWindowInsetsListener(this){view,insets->val bars=insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime());view.setPadding(bars.left,bars.top,bars.right,bars.bottom);insets}}
    root.addView(LinearLayout(this).apply{gravity=Gravity.CENTER_VERTICAL;setPadding(dp(6),0,dp(6),0)
      addView(button("返回") { goBackOrClose() })
      addView(TextView(this@CampusCardActivity).apply{text="江苏大学一卡通";textSize=18f;setTextColor(Color.rgb(30,41,59));gravity=Gravity.CENTER},LinearLayout.LayoutParams(0,dp(56),1f))
      addView(button("关闭") { finish() })
    },LinearLayout.LayoutParams(-1,dp(56)))

    root.addView(LinearLayout(this).apply{setPadding(dp(8),0,dp(8),0)
      listOf("余额 / 卡包" to "https://ykt.ujs.edu.cn/campus-card/campusCard","充值" to "https://ykt.ujs.edu.cn/campus-card/cardRecharge/","付款码" to "https://ykt.ujs.edu.cn/plat/pay").forEach{(label,url)->addView(button(label){navigateTo(url)},LinearLayout.LayoutParams(0,dp(48),1f))}
    })

    serviceLabel=TextView(this).apply{text="学校官方服务 · ykt.ujs.edu.cn";textSize=12f;gravity=Gravity.CENTER;setTextColor(Color.rgb(100,116,139));setPadding(0,dp(4),0,dp(8))}
    root.addView(serviceLabel)
    // Weight 1 with height 0 lets the web area take all the height left after the bars and label.
    webContainer=FrameLayout(this).also{root.addView(it,LinearLayout.LayoutParams(-1,0,1f))}
    // Clickable so that taps on the cover are consumed and never reach the WebView underneath.
    cover=LinearLayout(this).apply{orientation=LinearLayout.VERTICAL;gravity=Gravity.CENTER;setPadding(dp(28),dp(24),dp(28),dp(24));setBackgroundColor(Color.WHITE);isClickable=true
      addView(ProgressBar(this@CampusCardActivity).also{progress=it}); addView(TextView(this@CampusCardActivity).apply{coverMessage=this;textSize=16f;gravity=Gravity.CENTER;setTextColor(Color.rgb(51,65,85));setPadding(0,dp(18),0,dp(18))})
      addView(button("返回学校首页") { navigateTo(PLAT) })
    }
    // The cover is added first; createBrowser later inserts the WebView at index 0, so the cover
    // always stays on top.
    webContainer.addView(cover,FrameLayout.LayoutParams(-1,-1)); setContentView(root); ViewCompat.requestApplyInsets(root)
  }
  private fun button(label:String,action:()->Unit)=MaterialButton(this,null).apply{cornerRadius=dp(14);backgroundTintList=ColorStateList.valueOf(Color.rgb(239,232,216));setTextColor(Color.rgb(66,77,52));text=label;textSize=13f;isAllCaps=false;minWidth=0;minimumWidth=0;setPadding(dp(10),0,dp(10),0);setOnClickListener{action()}}
  /**
   * Starts INVISIBLE; only updateCover makes it visible. It disables debugging, file and content
   * access, mixed content, pop-up windows, geolocation and third-party cookies.
   */
  @SuppressLint("SetJavaScriptEnabled") private fun createBrowser()=WebView(this).apply{
    WebView.setWebContentsDebuggingEnabled(false); setBackgroundColor(Color.WHITE); visibility=View.INVISIBLE
    settings.apply{javaScriptEnabled=true;domStorageEnabled=true;saveFormData=false;allowFileAccess=false;allowContentAccess=false;mixedContentMode=WebSettings.MIXED_CONTENT_NEVER_ALLOW;safeBrowsingEnabled=true;javaScriptCanOpenWindowsAutomatically=false;setSupportMultipleWindows(false);mediaPlaybackRequiresUserGesture=true;setGeolocationEnabled(false)}
    CookieManager.getInstance().setAcceptThirdPartyCookies(this,false)
    webChromeClient=object:WebChromeClient(){
      // Camera, microphone and other web permission requests are all refused, and geolocation
      // prompts are answered with deny and do not remember.
      override fun onPermissionRequest(request:PermissionRequest){request.deny()}
      override fun onGeolocationPermissionsShowPrompt(origin:String?,callback:GeolocationPermissions.Callback?){callback?.invoke(origin,false,false)}
    }
    // The deprecated overload below also shows the message for subframe links because it cannot
    // tell frames apart. shouldInterceptRequest runs off the UI thread, so it posts the message
    // and compares an atomic generation snapshot, while the WebView receives a local 403 page that
    // is not cached.
    webViewClient=object:WebViewClient(){
      override fun shouldOverrideUrlLoading(view:WebView,request:WebResourceRequest):Boolean{val blocked=CampusCardNavigation.decide(request.url.toString())==CampusCardNavigation.Decision.Blocked;if(blocked&&request.isForMainFrame) showBlockedNavigation(request.url.toString());return blocked}
      @Deprecated("Deprecated in Android")
      override fun shouldOverrideUrlLoading(view:WebView,url:String):Boolean{val blocked=CampusCardNavigation.decide(url)==CampusCardNavigation.Decision.Blocked;if(blocked) showBlockedNavigation(url);return blocked}
      // Main-frame requests outside the allowed pages get a local placeholder page instead
      override fun shouldInterceptRequest(view:WebView,request:WebResourceRequest):WebResourceResponse?{if(!request.isForMainFrame||CampusCardNavigation.decide(request.url.toString())==CampusCardNavigation.Decision.Internal)return null; val generation=navigationGeneration.get();view.post{if(view===browser&&!isFinishing&&!isDestroyed&&generation==navigationGeneration.get())showBlockedNavigation(request.url.toString())};return WebResourceResponse("text/html","UTF-8",403,"Blocked",mapOf("Cache-Control" to "no-store"),ByteArrayInputStream("<!doctype html><meta charset=utf-8><p>此地址暂不可在此打开。</p>".toByteArray()))}
      // Re-checks the URL because redirects can reach here without shouldOverrideUrlLoading. An
      // accepted start bumps both counters, resets error and loading, and sets the label to the
      // sign-in service when the host is the login domain.
      override fun onPageStarted(view:WebView,url:String?,favicon:Bitmap?){
        if(view!==browser)return
        if(CampusCardNavigation.decide(url)==CampusCardNavigation.Decision.Blocked){view.stopLoading();showBlockedNavigation(url);return}
        navigationGeneration.incrementAndGet();documentGeneration+=1;documentUrl=url;serviceLabel.text=if(Uri.parse(url).host.equals("pass.ujs.edu.cn",ignoreCase=true))"学校统一身份认证 · pass.ujs.edu.cn"else"学校官方服务 · ykt.ujs.edu.cn";loading=true;pageError=null;updateCover()
      }
      // History changes within allowed pages, such as same-document navigation, invalidate earlier
      // posted block messages.
      override fun doUpdateVisitedHistory(view:WebView,url:String?,isReload:Boolean){if(view===browser&&CampusCardNavigation.decide(url)==CampusCardNavigation.Decision.Internal)navigationGeneration.incrementAndGet()}
      // Declines the repost, then shows a message instead of sending the form a second time.
      override fun onFormResubmission(view:WebView,dontResend:Message,resend:Message){dontResend.sendToTarget();showFailure("为避免重复提交，已停止重新发送表单。请返回学校首页查看账户或订单状态。")}
      // First paint of the current document ends loading early, unless an error was already
      // recorded.
      override fun onPageCommitVisible(view:WebView,url:String?){if(view===browser&&pageError==null&&!isDestroyed&&!isFinishing&&(view.url==url||documentUrl==url)&&CampusCardNavigation.decide(url)==CampusCardNavigation.Decision.Internal){loading=false;updateCover()}}
      override fun onPageFinished(view:WebView,url:String?){
        // Takes the generation in effect now. If navigation 4 starts before the callback for 3
        // arrives, requestId 3 no longer matches and the cover stays.
        if(view!==browser||pageError!=null||(view.url!=url&&documentUrl!=url)||CampusCardNavigation.decide(url)!=CampusCardNavigation.Decision.Internal)return; val generation=documentGeneration
        view.postVisualStateCallback(generation,object:WebView.VisualStateCallback(){override fun onComplete(requestId:Long){if(view===browser&&!isDestroyed&&!isFinishing&&requestId==documentGeneration&&pageError==null&&CampusCardNavigation.decide(view.url)==CampusCardNavigation.Decision.Internal){loading=false;updateCover()}}})
      }
      // Only main-frame errors on allowed pages replace the page; failed subresources are ignored.
      override fun onReceivedHttpError(view:WebView,request:WebResourceRequest,response:WebResourceResponse){if(view===browser&&request.isForMainFrame&&CampusCardNavigation.decide(request.url.toString())==CampusCardNavigation.Decision.Internal)showFailure("学校服务暂时无法打开，请稍后返回学校首页。")}
      override fun onReceivedError(view:WebView,request:WebResourceRequest,error:WebResourceError){if(view===browser&&request.isForMainFrame&&CampusCardNavigation.decide(request.url.toString())==CampusCardNavigation.Decision.Internal)showFailure("学校网页未能打开，请检查网络后返回学校首页。")}
      // Cancelling aborts the load on any certificate error, whatever the frame.
      override fun onReceivedSslError(view:WebView,handler:SslErrorHandler,error:SslError){handler.cancel();showFailure("无法确认学校网页的安全连接。请稍后从学校首页重新进入。")}
      // Returning true keeps the app alive after the renderer dies; the dead view is dropped, and
      // the next navigateTo builds a fresh one.
      override fun onRenderProcessGone(view:WebView,detail:RenderProcessGoneDetail):Boolean{if(browser===view)browser=null; webContainer.removeView(view);view.destroy();showFailure("学校网页已停止运行，请返回学校首页重新打开。");return true}
    }
    // Any download attempt is refused with a message.
    setDownloadListener{_,_,_,_,_->showFailure("此页面正在请求下载文件，本版暂不支持。请通过学校官方入口下载。")}; webContainer.addView(this,0,FrameLayout.LayoutParams(-1,-1))
  }
  /**
   * For example, at density 2.75, dp(56) is 154 pixels, truncated toward zero.
   */
  private fun dp(value:Int)=(value*resources.displayMetrics.density).toInt()
  /**
   * On an error screen, Back returns to the home page rather than to the failed entry in history.
   */
  private fun goBackOrClose(){val view=browser;when{pageError!=null->navigateTo(PLAT);view!=null&&view.canGoBack()->{navigationGeneration.incrementAndGet();view.goBack()};else->finish()}}
  /**
   * Non-Internal targets never reach the WebView. State is reset and the cover shown before
   * loading, so an older page stays hidden.
   */
  private fun navigateTo(url:String){if(CampusCardNavigation.decide(url)!=CampusCardNavigation.Decision.Internal){showBlockedNavigation(url);return}; val view=browser?:createBrowser().also{browser=it};navigationGeneration.incrementAndGet();documentGeneration+=1;documentUrl=url;pageError=null;loading=true;updateCover();view.stopLoading();view.loadUrl(url)}
  private fun showBlockedNavigation(url:String?){val scheme=runCatching{URI(url.orEmpty())}.getOrNull()?.let{uri->uri.host?.let{host->"${uri.scheme}://$host${if(uri.port!=-1)":${uri.port}"else""}"}?:uri.scheme}?:"未知页面类型";showFailure("暂时无法在应用内打开这个登录或服务页面（$scheme）。请返回学校首页后重试。")}
  /**
   * Also clears loading, so the spinner stops and the message shows in its place.
   */
  private fun showFailure(message:String){pageError=message;loading=false;updateCover()}
  /**
   * The cover goes only when the activity is in the foreground, loading is done and there is no
   * error. The WebView is otherwise hidden from accessibility so screen readers do not read a page
   * behind the cover.
   */
  private fun updateCover(){val hide=foreground&&!loading&&pageError==null;browser?.visibility=if(foreground)View.VISIBLE else View.INVISIBLE;browser?.importantForAccessibility=if(hide)View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;cover.visibility=if(hide)View.GONE else View.VISIBLE;progress.visibility=if(foreground&&loading&&pageError==null)View.VISIBLE else View.GONE;coverMessage.text=when{!foreground->"学校服务已暂停显示";else->pageError?:"正在打开学校服务…"}}

  companion object {
    /**
     * Home page used at start, by the cover's button and by Back after an error.
     */
    private const val PLAT="https://ykt.ujs.edu.cn/plat/"
  }
}
