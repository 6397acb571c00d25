/*
 * Logs into the logistics zone through QzhqNetwork.login and reports the outcome both in
 * toastMessage and through onComplete. Success needs both isSuccess and non-null data.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.QzhqNetwork
import java.util.concurrent.CancellationException

/**
 * 后勤专区登录。
 * 成功后标记已登录并同步洗浴码；失败时提示后端返回的文案。
 */
suspend fun MainViewModel.loginQzhqTask(phone: String, passwordRaw: String, onComplete: (Boolean, String) -> Unit) {
    try {
        val resp = QzhqNetwork.login(phone, passwordRaw)
        if (resp.isSuccess && resp.data != null) {
            bathRequests.invalidate()
            qzhqLoggedIn = true
            loadQzhqUseCode()   // 登录成功立即同步一次洗浴码
            toastMessage = "后勤专区登录成功，已同步洗浴码"
            onComplete(true, "登录成功")
        } else {
            // An empty backend message falls back to the default hint.
            val msg = resp.message.ifEmpty { "登录失败，请核对手机号或密码" }
            toastMessage = msg
            onComplete(false, msg)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops and is not reported as a network error.
        // This catch must stay before the generic Exception catch.
        throw e
    } catch (e: Exception) {
        // A null exception message becomes the connection-failure text.
        val msg = "网络异常：${e.message ?: "连接失败"}"
        toastMessage = msg
        onComplete(false, msg)
    }
}
