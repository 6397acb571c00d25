package cn.torvera.app.ui

/** Log filter options with their display labels — 核心/错误/网络/系统. */
internal enum class LogFilter(val label: String) { ALL("核心"), ERR("错误"), NET("网络"), SYS("系统") }
