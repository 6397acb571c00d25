/*
 * Keeps the login form's fields and status as Compose state, and runs password login, SMS code
 * sending and SMS login through AuthRepository in viewModelScope coroutines. Each action first
 * checks its fields, then does nothing while isLoading is set. It then sets isLoading for the
 * request and clears errorMessage. Failures fill errorMessage, and both login paths publish
 * loginResult, which resetResult clears.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.torvera.app.data.AuthRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 登录 ViewModel — 支持密码登录和短信快捷登录
 */
class LoginViewModel : ViewModel() {

    var phone by mutableStateOf("")
    var password by mutableStateOf("")
    var smsCode by mutableStateOf("")

    /** 当前登录模式，默认 "password" */
    var loginMode by mutableStateOf("password")

    /**
     * All three actions share this flag, so a running request makes the other two return early.
     */
    var isLoading by mutableStateOf(false)
        private set

    /** null 表示未尝试；Result = 最终成败 */
    var loginResult by mutableStateOf<Result<Any?>?>(null)

    var errorMessage by mutableStateOf<String?>(null)

    /** 短信验证码倒计时秒数（>0 表示发送后等待中） */
    var countdown by mutableStateOf(0)
        private set

    /**
     * 密码登录
     */
    fun login() {
        if (phone.isBlank() || password.isBlank()) {
            errorMessage = "请输入手机号和密码"
            return
        }
        if (isLoading) return

        viewModelScope.launch {
            isLoading = true
            errorMessage = null
            val result = AuthRepository.login(phone.trim(), password)
            loginResult = result
            if (result.isFailure) {
                var msg = result.exceptionOrNull()?.message ?: "登录失败"
                // Known network failure texts are swapped for a readable message; for example, any
                // text containing "timed out" becomes the timeout message. Only password login
                // maps messages like this.
                if (msg.contains("Unable to resolve host", ignoreCase = true) ||
                    msg.contains("No address associated", ignoreCase = true) ||
                    msg.contains("Network is unreachable", ignoreCase = true)
                ) {
                    msg = "网络连接失败，请检查网络设置"
                } else if (msg.contains("timeout", ignoreCase = true) ||
                           msg.contains("timed out", ignoreCase = true)
                ) {
                    msg = "连接超时，请检查网络后重试"
                }
                errorMessage = msg
            }
            isLoading = false
        }
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode() {
        if (phone.isBlank()) { errorMessage = "请输入手机号"; return }
        // A positive countdown blocks resending until the timer reaches 0.
        if (isLoading || countdown > 0) return

        viewModelScope.launch {
            isLoading = true
            errorMessage = null
            val result = AuthRepository.sendSmsCode(phone.trim())
            if (result.isFailure) {
                errorMessage = result.exceptionOrNull()?.message ?: "验证码发送失败"
            } else {
                countdown = 60
                // This child coroutine counts down from 60 to 0, one step per second, after
                // isLoading is already cleared. It ends when viewModelScope is cancelled.
                launch {
                    while (countdown > 0) {
                        delay(1000)
                        countdown--
                    }
                }
            }
            isLoading = false
        }
    }

    /**
     * 短信验证码登录
     */
    fun smsLogin() {
        if (phone.isBlank() || smsCode.isBlank()) {
            errorMessage = "请输入手机号和验证码"
            return
        }
        if (isLoading) return

        viewModelScope.launch {
            isLoading = true
            errorMessage = null
            val result = AuthRepository.smsLogin(phone.trim(), smsCode.trim())
            loginResult = result
            if (result.isFailure) {
                // The exception text is shown as is, with no network message mapping.
                errorMessage = result.exceptionOrNull()?.message ?: "登录失败"
            }
            isLoading = false
        }
    }

    /**
     * 清除登录结果（用于重置）
     */
    fun resetResult() {
        // Only loginResult is cleared; errorMessage and the fields stay as they are.
        loginResult = null
    }
}
