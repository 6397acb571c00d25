/*
 * Totals, classifies and filters campus bill records. Each method resolves a record's direction
 * the same way: a direction of "1" or "2" is used as is; otherwise the type's prefix maps "+" to
 * "1" and the minus sign to "2". Records that resolve to "2" count as spending, and those that
 * resolve to "1" count as incoming.
 */
package cn.torvera.app.model

import app.school.Bill
import app.school.ValueUtils
import java.time.YearMonth
import kotlin.math.abs

object CampusBillLedger {
    private val drinking = Regex("直饮|饮水|喝水|水机|趣智充值")
    private val bathing = Regex("洗浴|洗澡|淋浴|浴室|热水")
    private val food = Regex("食堂|餐厅|餐饮|饮食|饭|面馆|小吃|早餐|午餐|晚餐|快餐|美食|食府|食坊|咖啡|奶茶|烘焙|蛋糕")

    /**
     * Sums the absolute amounts of records whose direction resolves to "2", so amounts of -300 and
     * 500 give 800. It returns null if any record's direction cannot be resolved, or if a spending
     * record has no amount. An empty list gives 0.
     */
    fun expense(records: List<Bill>): Long? {
        return runCatching {
            // A record whose direction cannot be determined makes the total unknown
            if (records.any { bill ->
                    (bill.direction.takeIf { it == "1" || it == "2" }
                        ?: ValueUtils.prefixFor(bill.type, "")
                            .let { if (it == "+") "1" else if (it == "\u2212") "2" else "" }).isBlank()
                }
            ) return null
            records
                .filter { bill ->
                    (bill.direction.takeIf { it == "1" || it == "2" }
                        ?: ValueUtils.prefixFor(bill.type, "")
                            .let { if (it == "+") "1" else if (it == "\u2212") "2" else "" }) == "2"
                }
                .fold(0L) { total, bill ->
                    val fen = bill.fen ?: return null
                    // abs(Long.MIN_VALUE) stays negative, so require throws here; runCatching
                    // turns that throw into a null result, just as it does when addExact
                    // overflows.
                    require(fen != Long.MIN_VALUE)
                    Math.addExact(total, abs(fen))
                }
        }.getOrNull()
    }

    fun category(bill: Bill): CampusBillCategory {
        val text = listOf(bill.title, bill.merchant, bill.description).joinToString(" ")
        return when {
            // Recharge is checked first, so an incoming recharge is never classed as bath or food.
            // The ALL category is never returned here.
            bill.type == "2" || (
                (bill.direction.takeIf { it == "1" || it == "2" }
                    ?: ValueUtils.prefixFor(bill.type, "")
                        .let { if (it == "+") "1" else if (it == "\u2212") "2" else "" }) == "1" && "充值" in text
                ) -> CampusBillCategory.RECHARGE
            // Bath is checked before food, so text that matches both patterns is classed as BATH.
            bathing.containsMatchIn(text) -> CampusBillCategory.BATH
            food.containsMatchIn(text) -> CampusBillCategory.FOOD
            else -> CampusBillCategory.OTHER
        }
    }

    /**
     * Keeps records whose normalized time starts with the month in yyyy-MM form and that do not
     * match the drinking pattern, then applies the category filter. Duplicates are dropped by a
     * key of id, time, amount, type, direction and merchant, keeping the first match. The result
     * is sorted by normalized time string, newest first.
     */
    fun select(
        records: List<Bill>,
        month: YearMonth?,
        category: CampusBillCategory = CampusBillCategory.ALL
    ): List<Bill> = records
        .filter { bill ->
            (month == null || UnifiedLedger.normalizeTime(bill.time).startsWith(month.toString())) &&
                !drinking.containsMatchIn(listOf(bill.title, bill.merchant, bill.description).joinToString(" ")) &&
                (category == CampusBillCategory.ALL || this@CampusBillLedger.category(bill) == category)
        }
        .distinctBy { bill ->
            listOf(bill.id, bill.time, bill.fen, bill.type, bill.direction, bill.merchant).joinToString("|")
        }
        .sortedByDescending { UnifiedLedger.normalizeTime(it.time) }
}
