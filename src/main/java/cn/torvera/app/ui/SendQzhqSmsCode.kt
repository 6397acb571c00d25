/*
 * Requests an SMS verification code for the phone, then reports the result both as a toast on the
 * model and through onComplete.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.QzhqNetwork
import kotlinx.coroutines.CancellationException

/** 发送短信验证码，结果通过提示与 onComplete 回传 */
suspend fun sendQzhqSmsCode(
    phone: String,
    model: MainViewModel,
    onComplete: (success: Boolean, message: String) -> Unit
) {
    try {
        val response = QzhqNetwork.sendVerifyCode(phone)
        if (response.isSuccess()) {
            model.setToastMessage("验证码已发送")
            onComplete(true, "验证码已发送")
        } else {
            // An empty server message falls back to a fixed failure text, so the toast and
            // callback never get a blank message.
            val msg = response.message.ifEmpty { "发送失败，请稍后重试" }
            model.setToastMessage(msg)
            onComplete(false, msg)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a network
        // error.
        throw e
    } catch (e: Exception) {
        val msg = "网络异常：${e.message ?: "连接失败"}"
        model.setToastMessage(msg)
        onComplete(false, msg)
    }
}
