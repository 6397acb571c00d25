package cn.torvera.app.model

/** Hair-dryer use code of the life account; status 1 is on. */
data class UseCodeData(
    val useCode: String?,
    val useCodeStatus: Int
)
