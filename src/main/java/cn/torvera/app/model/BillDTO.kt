package cn.torvera.app.model

/** One life-account bill (recharge, consumption, laundry, refund or month card) as the API sends it. */
data class BillDTO(
    val orderId: String? = null,
    val consumeDate: String? = null,
    val consumeMoney: String? = null,
    val thirdTradeMoney: String? = null,
    val dealMoney: String? = null,
    val deviceTypeName: String? = null,
    val deductTypeName: String? = null,
    val remark: String? = null,
) {
    val deviceTypeLabel: String get() = deviceTypeName.orEmpty()
    /**
     * A missing orderId reads as "0", so all such bills share the same id.
     */
    val safeOrderId: String get() = orderId ?: "0"
    val safeConsumeDate: String get() = consumeDate.orEmpty()
    /**
     * consumeMoney comes before dealMoney; when both are missing the amount reads "0".
     */
    val safeConsumeMoney: String get() = consumeMoney ?: dealMoney ?: "0"
    val displayDesc: String get() = remark ?: deviceTypeLabel
}
