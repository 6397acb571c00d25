package app.school

import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

// Denies every permission the page asks for.
class SilentWebChromeClient : WebChromeClient() {
    /**
     * Every request is denied, whatever resources it asks for.
     */
    override fun onPermissionRequest(request: PermissionRequest) = request.deny()

    // Console messages are consumed and never logged.
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = true
}
