/*
 * Holds one bill in one of five optional DTO slots. actualBill returns the first non-null slot in
 * the order consume, laundry, recharge, refund, month card, and falls back to an empty BillDTO
 * when none is set.
 */
package cn.torvera.app.model

data class BillItem(
    val billType: Int = 0,
    val rechargeBillDTO: BillDTO? = null,
    val consumeBillDTO: BillDTO? = null,
    val laundryBillDTO: BillDTO? = null,
    val refundBillDTO: BillDTO? = null,
    val monthCardBillDTO: BillDTO? = null,
    val sortTimestamp: Long? = null,
    val source: String = "qzxy"
) {
    val actualBill: BillDTO
        get() = consumeBillDTO ?: laundryBillDTO ?: rechargeBillDTO ?: refundBillDTO ?: monthCardBillDTO ?: BillDTO()

    val safeConsumeBillDTO: BillDTO
        get() = actualBill
}
