/*
 * Posts JSON bodies to the logistics service and parses each answer into a QzhqResponse of the
 * expected data type, with the network work done on the IO dispatcher. login and smsLogin also run
 * keepSession, which stores the phone, login code and project id in PrefsHelper. The use-code
 * calls do not read that stored session themselves: the caller passes phone and loginCode in, and
 * they go into the body. The only state shared between calls is the Gson instance and the single
 * OkHttp client.
 */
package cn.torvera.app.api

import cn.torvera.app.model.QzhqResponse
import cn.torvera.app.model.QzhqUseCodeData
import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.MD5Utils
import cn.torvera.app.utils.PrefsHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The logistics hot-water (Qzhq) client: JSON bodies in, QzhqResponse out. The host is not part of
 * this source; the system property torvera.qzhq.url gives the base URL. A successful login is kept
 * in PrefsHelper (phone, loginCode, projectId).
 */
object QzhqNetwork {
    private val gson = Gson()
    /**
     * No interceptor is added, so nothing is put in headers; every session field travels in the
     * JSON body.
     */
    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
    private val json = "application/json; charset=utf-8".toMediaType()

    /**
     * Read on every call, so a property set after startup still applies; the trailing slash is
     * dropped because post joins the path with one.
     */
    private val baseUrl: String get() = (System.getProperty("torvera.qzhq.url") ?: "").trimEnd('/')

    /**
     * inline with reified T, so T's class is available at runtime to build the full response type
     * for Gson.
     */
    private suspend inline fun <reified T> post(path: String, body: Map<String, Any>): QzhqResponse<T> =
        withContext(Dispatchers.IO) {
            val text = gson.toJson(body)
            AppLogger.net("Qzhq", "POST $path $text")
            val request = Request.Builder().url("$baseUrl/$path").post(text.toRequestBody(json)).build()
            client.newCall(request).execute().use { response ->
                AppLogger.net("Qzhq", "${response.code} $path")
                val type = TypeToken.getParameterized(QzhqResponse::class.java, T::class.java).type
                // The HTTP status is only logged; success is decided by the JSON code field, and a
                // body that is not valid JSON makes Gson throw.
                gson.fromJson<QzhqResponse<T>>(response.body!!.string(), type)
            }
        }

    /**
     * keepSession sees every response, successful or not, but stores only on success.
     */
    suspend fun login(phone: String, passwordRaw: String): QzhqResponse<JsonObject> =
        post<JsonObject>("login", mapOf("phone" to phone, "password" to MD5Utils.encryptPassword(passwordRaw)))
            .also { keepSession(phone, it) }

    suspend fun sendVerifyCode(phone: String): QzhqResponse<JsonObject> = post("sms/send", mapOf("phone" to phone))

    suspend fun smsLogin(phone: String, code: String): QzhqResponse<JsonObject> =
        post<JsonObject>("sms/login", mapOf("phone" to phone, "code" to code)).also { keepSession(phone, it) }

    suspend fun getUseCode(phone: String, loginCode: String): QzhqResponse<QzhqUseCodeData> =
        post("useCode/get", mapOf("phone" to phone, "loginCode" to loginCode))

    suspend fun setUseCode(newCode5: String, phone: String, loginCode: String): QzhqResponse<JsonObject> =
        post("useCode/set", mapOf("phone" to phone, "loginCode" to loginCode, "useCode" to newCode5))

    suspend fun updateUseCodeStatus(status: Int, phone: String, loginCode: String): QzhqResponse<Unit> =
        post("useCode/status", mapOf("phone" to phone, "loginCode" to loginCode, "status" to status))

    private fun keepSession(phone: String, response: QzhqResponse<JsonObject>) {
        val data = response.data
        // A failed answer or a missing data object leaves the previous session untouched; a
        // missing loginCode or projectId is stored as an empty string.
        if (!response.isSuccess || data == null) return
        PrefsHelper.qzhqPhone = phone
        PrefsHelper.qzhqLoginCode = data.get("loginCode")?.asString.orEmpty()
        PrefsHelper.qzhqProjectId = data.get("projectId")?.asString.orEmpty()
    }
}
