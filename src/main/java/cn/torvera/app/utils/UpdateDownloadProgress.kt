/*
 * Holds a snapshot of an update download and turns it into a progress text and an optional
 * fraction. Only the downloading phase shows sizes, speed and source, joined with " · ". Sizes are
 * written in KB or MB.
 */
package cn.torvera.app.utils

import java.util.Locale

/**
 * 更新下载进度快照（[UpdateDownloadPhase] 见 UpdateDownloadPhase.kt）。
 *
 * - [totalBytes] = -1 表示总长未知 → 描述中只展示累计字节。
 * - [source] 为当前下载源名称，为空白时不展示。
 */
data class UpdateDownloadProgress(
    val phase: UpdateDownloadPhase = UpdateDownloadPhase.CONNECTING,
    val bytes: Long = 0L,
    val totalBytes: Long = -1L,
    val bytesPerSecond: Long = 0L,
    val source: String = ""
) {
    companion object {
        /**
         * From 1 MiB up the size shows one decimal in MB, e.g. 1572864 gives "1.5 MB". Below that
         * it shows whole KB, e.g. 2048 gives "2 KB".
         */
        private fun size(b: Long): String = when {
            b >= 1024 * 1024 -> String.format(Locale.ROOT, "%.1f MB", b / (1024.0 * 1024.0))
            else -> String.format(Locale.ROOT, "%.0f KB", b / 1024.0)
        }
    }

    val description: String
        get() = when (phase) {
            UpdateDownloadPhase.CONNECTING -> "正在连接下载源…"
            UpdateDownloadPhase.VERIFYING -> "正在验证安装包…"
            UpdateDownloadPhase.DOWNLOADING -> buildList {
                if (source.isNotBlank()) add(source)
                // The total is shown only when it is positive, so -1 or 0 shows just the bytes
                // received so far.
                add(if (totalBytes > 0) "${size(bytes)} / ${size(totalBytes)}" else size(bytes))
                if (bytesPerSecond > 0) add("${size(bytesPerSecond)}/s")
            }.joinToString(" · ")
        }

    /** 0..1；总长未知时返回 null。 */
    val fraction: Float?
        get() = if (totalBytes > 0) (bytes.toDouble() / totalBytes).toFloat().coerceIn(0f, 1f) else null
}
