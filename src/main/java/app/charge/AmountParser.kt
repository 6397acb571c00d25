/*
 * Converts a yuan string of up to five integer digits and two decimals into fen, or null
 * otherwise; "12.5" gives 1250, and "0" gives null.
 */
package app.charge

import java.math.BigDecimal
import java.util.regex.Pattern

object AmountParser {
    fun parseAmountToFen(text: String): Long? = runCatching {
        val match = Pattern.compile("[0-9]{1,5}(\\.[0-9]{1,2})?").matcher(text).matches()
        if (!match) return@runCatching null
        val fen = BigDecimal(text).movePointRight(2).longValueExact()
        fen.takeIf { it > 0 }
    }.getOrNull()
}
