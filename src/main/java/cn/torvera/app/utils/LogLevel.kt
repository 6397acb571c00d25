/*
 * Defines log levels, each with the label shown for it.
 */
package cn.torvera.app.utils

enum class LogLevel(val label: String) {
    SYS("SYS"),
    INFO("INFO"),
    DEBUG("DEBUG"),
    WARN("WARN"),
    /**
     * ERROR displays as ERR.
     */
    ERROR("ERR"),
    NET("NET")
}
