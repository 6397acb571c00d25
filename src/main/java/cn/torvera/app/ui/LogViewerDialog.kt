/*
 * Shows the log kept by AppLogger in a dialog and offers whole-log actions through top-level
 * functions that the dialog's buttons call. LogViewerDialog filters AppLogger.entries by the
 * chosen LogFilter chip and by a hidden-id set, reverses the result and renders each entry with
 * LogViewerEntry. Expanded and hidden ids live only in remembered dialog state, so hiding an entry
 * never removes it from AppLogger. entryText formats one entry, and the single-entry copy,
 * copyLogs, shareLogs and exportLogs all use it, so every output has the same line format.
 */
package cn.torvera.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.LogEntry
import cn.torvera.app.utils.LogLevel
import java.io.File

/** The run and diagnostic log: filters, entries that expand, copy or hide, and share/copy/export/clear. */
@Composable
fun LogViewerDialog(onDismiss: () -> Unit) {
    // The context serves the clipboard, toasts, the share chooser and file export.
    val context = LocalContext.current
    // Filter, expanded ids and hidden ids start fresh (ALL, none expanded, none hidden) each time
    // the dialog enters composition. The sets are replaced rather than mutated, so each assignment
    // is a state change.
    val filter = remember { mutableStateOf(LogFilter.ALL) }
    val expanded = remember { mutableStateOf(setOf<Long>()) }
    val hidden = remember { mutableStateOf(setOf<Long>()) }
    // This is recomputed on every recomposition, and asReversed puts the last entry of
    // AppLogger.entries on top. Example: ids 1, 2, 3 with 2 hidden and ALL selected give 3, 1.
    val shown = AppLogger.entries.filter { it.id !in hidden.value && filter.value.matches(it) }.asReversed()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsLogViewerDialog.lambda1,
        text = {
            Column {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // There is one chip per LogFilter constant, in declaration order. Tapping a
                    // chip replaces the filter state.
                    LogFilter.entries.forEach { option ->
                        FilterChip(filter.value == option, { filter.value = option }, { Text(option.label, fontSize = 12.sp) })
                    }
                }
                // The empty notice appears above the list, which is then empty and takes no
                // height.
                if (shown.isEmpty()) Text("暂无日志", color = AppColors.textSecondary, modifier = Modifier.padding(vertical = 16.dp))
                // heightIn caps the list at 360dp, so a long log scrolls inside the dialog instead
                // of growing it.
                LazyColumn(Modifier.heightIn(max = 360.dp), contentPadding = androidx.compose.foundation.layout.PaddingValues(vertical = 6.dp)) {
                    // Items are keyed by entry id, so each row keeps its expanded state when newer
                    // entries appear on top. Ids must be unique among shown entries, because
                    // LazyColumn rejects duplicate keys.
                    items(shown, key = ::logEntryKey) { entry ->
                        LogViewerEntry(entry, entry.id in expanded.value,
                            onClick = { expanded.value = expanded.value.toggle(entry.id) },
                            onCopy = { copyText(context, entryText(entry)) },
                            onHide = { hidden.value = hidden.value + entry.id })
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Button(onClick = { shareLogs(context) }, content = ComposableSingletonsLogViewerDialog.lambda2)
                    TextButton(onClick = { copyLogs(context) }, content = ComposableSingletonsLogViewerDialog.lambda3)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    TextButton(onClick = { exportLogs(context) }, content = ComposableSingletonsLogViewerDialog.lambda4)
                    // Clearing acts on AppLogger only; this dialog's hidden and expanded sets keep
                    // their ids.
                    TextButton(onClick = { clearLogs(context) }, content = ComposableSingletonsLogViewerDialog.lambda5)
                }
            }
        },
        confirmButton = { IconButton(onClick = onDismiss, content = `ComposableSingletons$LogViewerDialogKt`.lambda_1) },
    )
}

/**
 * Renders one entry: a header line, then the message clipped to two lines until expanded.
 * Expanding also reveals the stack trace, if any, and the copy and hide buttons. A click anywhere
 * in the column calls onClick, which the dialog uses to toggle expansion.
 */
@Composable
private fun LogViewerEntry(entry: LogEntry, expanded: Boolean, onClick: () -> Unit, onCopy: () -> Unit, onHide: () -> Unit) {
    // ERROR and WARN both take AppColors.danger, and every other level is secondary. The buttons
    // reuse this color.
    val color = if (entry.level == LogLevel.ERROR) AppColors.danger else if (entry.level == LogLevel.WARN) AppColors.danger else AppColors.textSecondary
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the header the remaining width, so the repeat count sits at the
            // right end.
            Text("${entry.timeFormatted} ${entry.level.label} ${entry.tag}", color = color, fontSize = 11.sp, modifier = Modifier.weight(1f))
            // The count shows only when repeatCount is above one; for example, 3 gives "×3".
            if (entry.repeatCount > 1) Text("×${entry.repeatCount}", color = AppColors.textSecondary, fontSize = 11.sp)
        }
        Text(entry.message, color = AppColors.textPrimary, fontSize = 12.sp, maxLines = if (expanded) Int.MAX_VALUE else 2)
        if (expanded) {
            entry.stackTrace?.let { Text(it, color = AppColors.textSecondary, fontSize = 10.sp, fontFamily = FontFamily.Monospace) }
            Row {
                TextButton(onClick = onCopy) { Text("复制", color = color, fontSize = 12.sp) }
                TextButton(onClick = onHide) { Text("隐藏", color = color, fontSize = 12.sp) }
            }
        }
    }
}

/**
 * ERR matches WARN as well as ERROR. The when is an expression over the enum, so a new LogFilter
 * constant must get a branch here before the code compiles.
 */
private fun LogFilter.matches(entry: LogEntry): Boolean = when (this) {
    LogFilter.ALL -> true
    LogFilter.ERR -> entry.level == LogLevel.ERROR || entry.level == LogLevel.WARN
    LogFilter.NET -> entry.level == LogLevel.NET
    LogFilter.SYS -> entry.level == LogLevel.SYS
}

/**
 * Returns a new set without id if present, otherwise with it. Example: {1,2}.toggle(2) gives {1},
 * and {1}.toggle(2) gives {1,2}.
 */
private fun Set<Long>.toggle(id: Long) = if (id in this) this - id else this + id

/**
 * This is the LazyColumn key function, so a row's identity is its entry id.
 */
fun logEntryKey(entry: LogEntry): Any = entry.id

/**
 * Builds one entry as text: full date, level/tag, message, then " (×n)" when repeated and the
 * stack trace on the following lines. Example: repeatCount 3 and no trace end the line with "msg
 * (×3)".
 */
private fun entryText(entry: LogEntry): String =
    "${entry.fullDateFormatted} ${entry.level.label}/${entry.tag}: ${entry.message}" +
        (if (entry.repeatCount > 1) " (×${entry.repeatCount})" else "") + (entry.stackTrace?.let { "\n$it" } ?: "")

/**
 * The whole log, oldest first; the dialog's filter and hidden set do not apply here.
 */
private fun allText(): String = AppLogger.entries.joinToString("\n", transform = ::entryText)

/**
 * Puts the text on the clipboard as a plain-text clip labelled "log", then confirms with a short
 * toast.
 */
private fun copyText(context: Context, text: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("log", text))
    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
}

/** Copies the errors only. */
fun copyLogs(context: Context) =
    copyText(context, AppLogger.entries.filter { it.level == LogLevel.ERROR }.joinToString("\n", transform = ::entryText).ifEmpty { "没有报错" })

/**
 * Sends the full log as EXTRA_TEXT through a system chooser. FLAG_ACTIVITY_NEW_TASK allows
 * starting it from a context that is not an Activity.
 */
fun shareLogs(context: Context) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, allText())
    context.startActivity(Intent.createChooser(send, "分享日志").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Empties AppLogger itself, so the entries are gone for every viewer, not just this dialog.
 */
fun clearLogs(context: Context) {
    AppLogger.clear()
    Toast.makeText(context, "日志已清空", Toast.LENGTH_SHORT).show()
}

/** Writes the log to a text file in the app's documents folder. */
fun exportLogs(context: Context) {
    // getExternalFilesDir returns null when shared storage is unavailable, and the app's internal
    // files directory is then used.
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
    // A millisecond timestamp in the name keeps successive exports from overwriting one another.
    val file = File(dir, "torvera-log-${System.currentTimeMillis()}.txt")
    file.writeText(allText())
    // This line is logged after writing, so the exported file lacks it while the in-app log
    // records the path.
    AppLogger.log(LogLevel.SYS, "Log", "日志已保存到 ${file.path}")
    Toast.makeText(context, "已保存到 ${file.path}", Toast.LENGTH_LONG).show()
}
