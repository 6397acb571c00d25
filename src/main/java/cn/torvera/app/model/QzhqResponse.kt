package cn.torvera.app.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every logistics (Qzhq) answer; code 200 is success. Callers read the flag both as a
 * property and as a function.
 */
data class QzhqResponse<T>(
    val code: Int,
    @SerializedName("message")
    private val msg: String?,
    val data: T?
) {
    val message: String get() = msg.orEmpty()

    /**
     * The JVM getter is renamed because isSuccess() would clash with the function below.
     */
    @get:JvmName("successFlag")
    val isSuccess: Boolean get() = code == 200

    fun isSuccess(): Boolean = code == 200
}
