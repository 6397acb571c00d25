/*
 * Turns school bills and life-service bill items into LedgerEntry records, then merges, filters
 * and totals them. school and life give each entry a source-prefixed key and a time shortened by
 * normalizeTime, so merge can drop duplicates by key and sort on the time string. select and sum
 * then work on the merged list, and sum needs a direction and an amount on every entry.
 */
package cn.torvera.app.model

import app.school.Bill
import app.school.BillUtils
import java.time.YearMonth
import kotlin.math.abs

/** 统一账本：把学校账单与生活账单（qzxy/qzhq）归一为 [LedgerEntry]，并提供合并、筛选与求和。 */
object UnifiedLedger {

    /**
     * Amounts become absolute fen, and Long.MIN_VALUE becomes null because abs leaves it negative.
     */
    @Suppress("ReturnCount")
    fun school(b: Bill): LedgerEntry {
        val direction = BillUtils.directionOf(b)
        // 方向码：1=收入，2=支出，其它为 null。
        val income = when (direction) { "1" -> true; "2" -> false; else -> null }
        val time = normalizeTime(b.time)
        return LedgerEntry(
            key = "school:${BillUtils.billKey(b)}",
            title = b.title,
            time = time,
            fen = b.fen?.toLong()?.takeIf { it != Long.MIN_VALUE }?.let { abs(it) },
            income = income,
            source = "school",
            orderId = b.id,
            desc = b.description.ifBlank { b.merchant },
            campusDebit = false,
            bath = b.title == "洗浴消费"
        )
    }

    @Suppress("ReturnCount")
    fun life(item: BillItem): LedgerEntry {
        val b = item.actualBill
        // Any source other than qzhq, null included, is labelled qzxy.
        val source = if (item.source == "qzhq") "qzhq" else "qzxy"
        // 充值、退款优先，其次按设备类型标签归类，其余视为洗浴消费。
        val title = when {
            item.rechargeBillDTO != null -> "趣智充值"
            item.refundBillDTO != null -> "设备退款"
            b.deviceTypeLabel.contains("吹风", false) -> "吹风机"
            b.deviceTypeLabel.contains("直饮", false) -> "直饮水"
            b.deviceTypeLabel.contains("洗衣", false) -> "洗衣消费"
            else -> "洗浴消费"
        }
        // 依次取消费金额、第三方交易金额、交易金额中可解析的值，优先首个非零值；换算为分并取绝对值。
        val amounts = listOf(b.consumeMoney, b.thirdTradeMoney, b.dealMoney).mapNotNull { it?.toBigDecimalOrNull() }
        // For example, consume 0 and third-party 12.50 give 12.50. If all amounts parse as zero,
        // the first one is used, and if none parse, money is null.
        val money = amounts.firstOrNull { it.signum() != 0 } ?: amounts.firstOrNull()
        // longValueExact throws when fractions of a fen remain or the value overflows, so 1.234
        // becomes 123.4 and runCatching leaves fen null.
        val fen = runCatching { money?.movePointRight(2)?.longValueExact()?.takeIf { it != Long.MIN_VALUE }?.let { abs(it) } }.getOrNull()
        return LedgerEntry(
            // 以来源、订单号、消费时间与金额组成去重键。
            key = "$source:${b.safeOrderId}:${b.safeConsumeDate}:${b.safeConsumeMoney}",
            title = title,
            time = normalizeTime(b.safeConsumeDate),
            fen = fen,
            income = item.rechargeBillDTO != null || item.refundBillDTO != null,
            source = source,
            orderId = b.safeOrderId.takeIf { it != "0" } ?: "",
            desc = b.displayDesc,
            campusDebit = source == "qzhq" || b.deductTypeName.orEmpty().contains("校园卡", false),
            bath = title == "洗浴消费"
        )
    }

    /** 合并学校账与生活账：学校账完整时剔除生活账中的校园卡抵扣条，按 key 去重后按时间倒序。 */
    fun merge(
        school: List<LedgerEntry>,
        life: List<LedgerEntry>,
        schoolComplete: Boolean
    ): MergedLedger {
        val keptLife = if (schoolComplete) life.filterNot { it.campusDebit } else life
        // distinctBy keeps the first entry for each key, and since keys carry the source prefix,
        // only repeats within one source collapse. Sorting compares the normalized time strings.
        val merged = (school + keptLife)
            .distinctBy { it.key }
            .sortedByDescending { it.time }
        // The flag is set exactly when campus-card life entries were removed.
        val incomplete = schoolComplete && life.any { it.campusDebit }
        return MergedLedger(merged, incomplete)
    }

    /** 按月份前缀与来源筛选：school 仅学校账，life 仅非学校账，其它来源值不按来源过滤。 */
    fun select(entries: List<LedgerEntry>, month: YearMonth?, source: String): List<LedgerEntry> {
        return entries.filter { e ->
            val okMonth = month == null || e.time.startsWith(month.toString())
            okMonth && when (source) {
                "school" -> e.source == "school"
                "life" -> e.source != "school"
                else -> true
            }
        }
    }

    /** 按收支方向求和（分）；任一条目 income 或 fen 为 null，或求和溢出时返回 null。 */
    @Suppress("ReturnCount")
    fun sum(entries: List<LedgerEntry>, income: Boolean): Long? = runCatching {
        // The check runs before filtering by direction, so one incomplete entry of either
        // direction makes the total null.
        if (entries.any { it.income == null || it.fen == null }) return null
        // addExact throws on overflow, and runCatching turns that into null.
        entries.filter { it.income == income }.fold(0L) { total, e -> Math.addExact(total, e.fen!!) }
    }.getOrNull()

    /** 去除首尾空白，把 T 换为空格、/ 换为 -，截取前 19 位（yyyy-MM-dd HH:mm:ss）。 */
    fun normalizeTime(time: String): String = time.trim().replace('T', ' ').replace('/', '-').take(19)
}
