package cn.torvera.app.utils

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateListOf

/**
 * In-memory run log shown by the log viewer. Secrets in messages are masked before they are kept; a
 * message repeated right after itself is folded into the previous entry.
 */
object AppLogger {
    private const val MAX_ENTRIES = 500
    private var nextId = 0L

    /** Newest last. */
    val entries = mutableStateListOf<LogEntry>()

    fun init(context: Context) {
        log(LogLevel.SYS, "App", "启动 ${context.packageName}")
    }

    @Synchronized
    fun log(level: LogLevel, tag: String, message: String, error: Throwable? = null) {
        val text = mask(message)
        val trace = error?.let { mask(Log.getStackTraceString(it)) }
        val last = entries.lastOrNull()
        if (last != null && last.level == level && last.tag == tag && last.message == text && last.stackTrace == trace) {
            last.timeMillis = System.currentTimeMillis()
            last.repeatCount++
            entries[entries.lastIndex] = last.copy()
            return
        }
        entries.add(LogEntry(id = nextId++, level = level, tag = tag, message = text, stackTrace = trace))
        if (entries.size > MAX_ENTRIES) entries.removeAt(0)
    }

    fun e(tag: String, message: String, error: Throwable? = null) = log(LogLevel.ERROR, tag, message, error)

    fun net(tag: String, message: String) = log(LogLevel.NET, tag, message)

    @Synchronized
    fun clear() = entries.clear()

    private val maskers: List<Pair<Regex, (MatchResult) -> String>> = listOf(
        Regex("\"password\"\\s*:\\s*\"[^\"]*\"") to ::maskPasswordJson,
        Regex("password=[^&\\s]*") to ::maskPasswordParam,
        Regex("useCode=[^&\\s]*") to ::maskUseCodeParam,
        Regex("\"code\"\\s*:\\s*\"[^\"]*\"") to ::maskCodeJson,
        Regex("\\\\\"code\\\\\"\\s*:\\s*\\\\\"[^\\\\]*\\\\\"") to ::maskCodeJsonValue,
        Regex("secret=[^&\\s]*") to ::maskSecretParam,
        Regex("\"secret\"\\s*:\\s*\"[^\"]*\"") to ::maskSecretJson,
        Regex("loginCode=[^&\\s]*") to ::maskLoginCodeParam,
        Regex("\"loginCode\"\\s*:\\s*\"[^\"]*\"") to ::maskLoginCodeJson,
        Regex("token=[^&\\s]*") to ::maskTokenParam,
        Regex("\"token\"\\s*:\\s*\"[^\"]*\"") to ::maskTokenJson,
        Regex("(?<!\\d)(1[3-9]\\d)\\d{4}(\\d{4})(?!\\d)") to ::maskMatch
    )

    /** The text with passwords, codes, secrets, login codes and tokens replaced and phone numbers shortened. */
    fun mask(text: String): String = maskers.fold(text) { acc, (regex, masker) -> regex.replace(acc, masker) }

    fun maskPasswordJson(match: MatchResult) = "\"password\":\"******\""

    fun maskPasswordParam(match: MatchResult) = "password=******"

    fun maskUseCodeParam(match: MatchResult) = "useCode=***"

    fun maskCodeJson(match: MatchResult) = "\"code\":\"***\""

    /** A code inside a JSON string that itself holds escaped JSON. */
    fun maskCodeJsonValue(match: MatchResult) = "\"code\":\"***\""

    fun maskSecretParam(match: MatchResult) = "secret=***"

    fun maskSecretJson(match: MatchResult) = "\"secret\":\"***\""

    fun maskLoginCodeParam(match: MatchResult) = "loginCode=***"

    fun maskLoginCodeJson(match: MatchResult) = "\"loginCode\":\"***\""

    fun maskTokenParam(match: MatchResult) = "token=***"

    fun maskTokenJson(match: MatchResult) = "\"token\":\"***\""

    /** A mobile number keeps its first three and last four digits, e.g. 138****8000. */
    fun maskMatch(match: MatchResult) = match.groupValues[1] + "****" + match.groupValues[2]
}
