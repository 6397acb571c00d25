package cn.torvera.app.model

/**
 * A device kept in the home list of recent drinking devices; projectId is kept as a string.
 */
data class RecentDevice(
    val displayName: String,
    val macAddress: String,
    val snCode: String,
    val emoji: String,
    val deviceType: String,
    val projectId: String? = null
) {
    /**
     * Alias that always returns macAddress, never a separate stored value.
     */
    val mac: String get() = macAddress
}
