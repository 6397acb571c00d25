/*
 * Holds one log record. timeMillis and repeatCount are mutable, so an existing entry can be
 * updated in place without copying.
 */
package cn.torvera.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class LogEntry(
    val id: Long,
    var timeMillis: Long = System.currentTimeMillis(),
    val level: LogLevel,
    val tag: String,
    val message: String,
    val stackTrace: String? = null,
    var repeatCount: Int = 1
) {
    /**
     * Builds a new SimpleDateFormat on each read, using the default locale and time zone.
     */
    val timeFormatted: String
        get() = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date(timeMillis))
        
    val fullDateFormatted: String
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(timeMillis))
}
