/*
 * Sends one authenticated request to a school endpoint and returns the parsed JSON only when the
 * body's code field is 200. The key comes from the given token or the client's token source.
 * Parameters go in the query for GET or in a form body for POST, and synAccessSource is always
 * added. HTTP 401, body code 401 and a blank key all raise UnauthorizedException, and other
 * failures raise SchoolServiceException.
 */
package app.school

import app.network.ApiClient
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject

internal suspend fun requestSchoolJson(token: String?, client: ApiClient, endpoint: String, hasBody: Boolean, parameters: Map<String, String>): JSONObject {
    // Only a lowercase bearer prefix is stripped, and a blank key fails before any network call.
    val key = (token ?: client.tokenSource.accessToken).removePrefix("bearer ")
    if (key.isBlank()) {
        throw UnauthorizedException()
    }
    // toHttpUrl throws IllegalArgumentException when endpoint is not a valid http or https URL.
    val url = endpoint.toHttpUrl().newBuilder().apply {
        addQueryParameter("synAccessSource", "")
        if (!hasBody) {
            for ((name, value) in parameters) {
                addQueryParameter(name, value)
            }
        }
    }.build()

    // Without a body the builder keeps its default GET method.
    val request = Request.Builder().apply {
        url(url)
        header("synjones-auth", "bearer $key")
        header("synAccessSource", "")
        header("Accept", "application/json")
        if (hasBody) {
            val form = FormBody.Builder()
            for ((name, value) in parameters) {
                form.add(name, value)
            }
            form.add("synAccessSource", "")
            method("POST", form.build())
        }
    }.build()

    var result: JSONObject? = null
    // execute blocks the calling thread, and use closes the response on every path.
    client.httpClient.newCall(request).execute().use { response ->
        when (response.code) {
            401 -> throw UnauthorizedException()
        }
        if (!response.isSuccessful) {
            throw SchoolServiceException("学校服务暂时无法访问（${response.code}")
        }
        val body = response.body ?: throw SchoolServiceException("学校没有返回数据")
        val responseText = body.string()
        val jsonData = try { JSONObject(responseText) } catch (_: Exception) { throw SchoolServiceException("学校返回的数据暂时无法识别") }
        // optInt gives 0 when code is missing or not numeric, which falls to the error branch.
        when (jsonData.optInt("code")) {
            401 -> throw UnauthorizedException()
            200 -> {
                result = jsonData
            }
            else -> {
                // Only short server messages without links or token details are shown to the user
                val message = jsonData.optString("msg")
                val safeMessage = if (message.isBlank() || message.length > 160 ||
                    message.contains("http") || message.contains("token", ignoreCase = true)
                ) {
                    "学校暂未返回可用数据，请稍后重试"
                } else {
                    message
                }
                throw SchoolServiceException(safeMessage)
            }
        }
    }
    // Only the 200 branch leaves the block without throwing, so result is always set here.
    return result!!
}
