/*
 * Logs in by phone and SMS code. On success it invalidates the model's bath requests, sets the
 * logged-in flag and reloads the use code before reporting. Failures and exceptions are reported
 * through a toast and onComplete.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.QzhqNetwork

import java.util.concurrent.CancellationException

/** 短信验证码登录，成功后刷新登录状态并同步洗澡码 */
suspend fun smsLoginQzhq(
    phone: String,
    smsCode: String,
    model: MainViewModel,
    onComplete: (success: Boolean, message: String) -> Unit
) {
    try {
        val response = QzhqNetwork.smsLogin(phone, smsCode)
        // A success response with null data counts as a failure.
        if (response.isSuccess() && response.data != null) {
            model.bathRequests.invalidate()
            model.setQzhqLoggedIn(true)
            model.loadQzhqUseCode()
            model.setToastMessage("后勤专区登录成功，已同步洗澡码")
            onComplete(true, "登录成功")
        } else {
            val msg = response.message.ifEmpty { "登录失败，请核对手机号或验证码" }
            model.setToastMessage(msg)
            onComplete(false, msg)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val msg = "网络异常：${e.message ?: "连接失败"}"
        model.setToastMessage(msg)
        onComplete(false, msg)
    }
}
