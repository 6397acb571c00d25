package cn.torvera.app.model

/**
 * An order running on a device of the life account; startTime is when the app saw it start.
 */
data class ActiveOrder(
    val orderNo: String,
    val snCode: String,
    val deviceMac: String,
    val deviceName: String,
    val startTime: Long
)
