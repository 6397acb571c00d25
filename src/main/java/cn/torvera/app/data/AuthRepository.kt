/*
 * Runs the life-account login calls through safe inside runCatching, so HTTP failures, server
 * refusals and network errors all come back as a failed Result. login and smsLogin share signIn,
 * which accepts an answer only when it reports success and carries a login code. sendSmsCode only
 * checks the success flag.
 */
package cn.torvera.app.data

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.safe
import cn.torvera.app.model.BaseResponse
import cn.torvera.app.utils.MD5Utils
import cn.torvera.app.utils.PrefsHelper
import com.google.gson.JsonObject

/**
 * Life-account sign-in. The password goes out as MD5Utils.encryptPassword; a successful login keeps
 * the phone and login code in PrefsHelper. Failures carry the server's message.
 */
object AuthRepository {
    suspend fun login(phone: String, password: String): Result<Any?> =
        signIn(phone) { NetworkModule.apiService.login(phone, MD5Utils.encryptPassword(password)) }

    /**
     * The failure message is the server's text when it has one, otherwise the fixed fallback.
     */
    suspend fun sendSmsCode(phone: String): Result<*> = runCatching {
        val resp = safe { NetworkModule.apiService.sendSmsCode(phone) }
        if (!resp.success) throw Exception(resp.displayMessage ?: "验证码发送失败")
    }

    suspend fun smsLogin(phone: String, code: String): Result<Any?> =
        signIn(phone) { NetworkModule.apiService.smsLogin(phone, code) }

    private suspend fun signIn(phone: String, call: suspend () -> retrofit2.Response<BaseResponse<JsonObject>>): Result<Any?> =
        runCatching {
            val resp = safe(call)
            val loginCode = resp.data?.get("loginCode")?.asString
            // A success flag without a non-empty loginCode also counts as a failure, and nothing
            // is stored.
            if (!resp.success || loginCode.isNullOrEmpty()) throw Exception(resp.displayMessage ?: "登录失败")
            // The session is written only after the check, so a failed attempt keeps the earlier
            // login.
            PrefsHelper.setTelephone(phone)
            PrefsHelper.setLoginCode(loginCode)
            resp.data
        }
}
