package cn.torvera.app.model

/** Bath use code of the logistics account: the server's random part (or a full code) and its status, 1 on. */
data class QzhqUseCodeData(
    val randomCode: String?,
    val useCodeStatus: Int
)
