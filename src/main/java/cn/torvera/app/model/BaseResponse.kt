/*
 * Generic response envelope read through Gson, pairing a success flag and typed payload with error
 * details exposed through displayMessage.
 */
package cn.torvera.app.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    val success: Boolean,
    val data: T,
    @SerializedName("errorCode")
    val errorCode: Int = 0,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    val msg: String? = null
) {
    val displayMessage: String? get() = errorMessage ?: msg
}
