/*
 * Helpers for bill values: a fixed list of bill types, the prefix for an amount chosen from type
 * and account, and cleanup of text that blanks empty, null-like or purely numeric values.
 */
package app.school

import java.util.regex.Pattern

internal object ValueUtils {
    val BillTypes = listOf(BillType("", ""), BillType("2", ""), BillType("1", ""))

    /**
     * typeId wins over accountType: prefixFor("3", "0") gives + while prefixFor("3", "2") gives
     * the empty string.
     */
    fun prefixFor(accountType: String, typeId: String): String {
        if (typeId == "1") return "+"
        if (typeId == "2") return ""
        return when (accountType) {
            "2", "3", "5" -> "+"
            else -> ""
        }
    }

    /**
     * Matches digit groups joined by single -, _, : or / characters, such as 123/45 or 7_8.
     */
    private val RawToken = Pattern.compile("[0-9]+(?:[-_:/][0-9]+)*")
    /**
     * Returns the trimmed text, or empty for blank input, null or undefined in any letter case,
     * and bare numeric codes.
     */
    fun sanitize(value: String): String {
        val text = value.trim()
        if (text.isBlank()) return ""
        if (text.lowercase() in setOf("null", "undefined")) return ""
        // Bare numeric codes carry no readable text
        if (RawToken.matcher(text).matches()) return ""
        return text
    }
}
