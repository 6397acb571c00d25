package cn.torvera.app.utils

/**
 * 更新下载所处阶段。
 */
enum class UpdateDownloadPhase { CONNECTING, DOWNLOADING, VERIFYING }
