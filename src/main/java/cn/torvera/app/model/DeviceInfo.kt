package cn.torvera.app.model

/**
 * A water device as the life API returns it for a scanned code or a MAC address.
 */
data class DeviceInfo(
    val snCode: String,
    val displayName: String,
    val macAddress: String,
    val typeEmoji: String,
    val projectId: Int? = null,
    val isDrinkingWater: Boolean = false
)
