/*
 * Queries the bill for the order that was just auto-closed and stores a positive amount in
 * autoCloseConsumed. A null, zero or negative amount, or any exception, leaves the value
 * unchanged.
 */
package cn.torvera.app.ui

/** 自动关闭后查询账单，更新本次已消耗金额 */
suspend fun MainViewModel.onAutoCloseTask(
    closingOrderNo: String, startTime: Long
) {
    try {
        val amount = queryLastBillAmount(closingOrderNo, startTime)
        if (amount != null && amount > 0) {
            autoCloseConsumed = amount
        }
    } catch (_: Exception) {
    }
}
