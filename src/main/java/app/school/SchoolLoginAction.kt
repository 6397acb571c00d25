package app.school

import android.net.Uri
import cn.torvera.campuscard.SchoolActivity

/**
 * Must run where showTerminal and browser may be changed, because both are touched directly.
 */
fun schoolLoginAction(activity: SchoolActivity) {
    // Hide the terminal and open the login page in the embedded browser.
    activity.showTerminal.value = false
    val target = "https://ykt.ujs.edu.cn/plat/?name=loginTransit"
    // The target URL is encoded so its query survives inside the targetUrl parameter.
    activity.browser.loadUrl(
        "https://ykt.ujs.edu.cn/berserker-auth/cas/login/wisedu?targetUrl=${Uri.encode(target)}"
    )
}
