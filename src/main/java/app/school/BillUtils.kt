/*
 * Helpers that classify, filter and total bills. directionOf takes a bill's direction from its
 * stored code or, failing that, from its type's sign. Both filterRecords and sumAmounts match on
 * that result, so a bill mapped to empty matches no non-blank direction.
 */
package app.school

import java.time.YearMonth
import kotlin.math.abs

object BillUtils {
    // Falls back to the sign prefix of the type when no valid direction is stored
    fun directionOf(bill: Bill): String = bill.direction.takeIf { d -> d == "1" || d == "2" }
        ?: when (ValueUtils.prefixFor(bill.type, "")) {
            "+" -> "1"
            "−" -> "2"
            else -> ""
        }

    fun billKey(bill: Bill): String =
        listOf(bill.id, bill.time, bill.fen, bill.type, bill.direction, bill.merchant).joinToString("|")

    fun missingMonths(records: List<Bill>): List<YearMonth> {
        val current = listOf(YearMonth.now())
        // Only times starting with a yyyy-MM prefix yield a month; the current month is always
        // included, and the list runs newest first without duplicates.
        val existing = records.mapNotNull { r -> runCatching { YearMonth.parse(r.time.take(7)) }.getOrNull() }
        return (current + existing).distinct().sortedDescending()
    }


    fun filterRecords(records: List<Bill>, month: YearMonth?, direction: String): ArrayList<Bill> {
        val filtered = ArrayList<Bill>()

        records.forEach { record ->
            if (month != null && !record.time.contains(month.toString())) return@forEach

            if (direction.isNotBlank()) {
                val dir = directionOf(record)
                if (dir != direction) return@forEach
            }

            filtered.add(record)
        }

        return filtered
    }

    // Null when any matching bill lacks an amount or the sum cannot be computed
    fun sumAmounts(list: ArrayList<Bill>, dir: String): Long? = runCatching {
        val matching = list.filter { directionOf(it) == dir }
        if (matching.any { it.fen == null }) return null
        // Amounts add as absolute values, so fen -250 and 100 total 350. Long.MIN_VALUE has no
        // positive abs and is rejected, and a rejected value or an overflow both yield null.
        matching.fold(0L) { sum, bill ->
            val fen = bill.fen!!
            require(fen != Long.MIN_VALUE)
            Math.addExact(sum, abs(fen))
        }
    }.getOrNull()
}
