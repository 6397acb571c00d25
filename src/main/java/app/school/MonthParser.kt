package app.school

import java.time.YearMonth

object MonthParser {
    // "ALL" selects no month; values that cannot be parsed fall back to the current month
    fun parseMonth(saved: String): YearMonth? {
        val thisMonth = YearMonth.now()
        return when {
            // Only the exact text "ALL" yields null; any other unparseable text gives this month.
            saved == "ALL" -> null
            else -> runCatching { YearMonth.parse(saved) }.getOrDefault(thisMonth)
        }
    }
}
