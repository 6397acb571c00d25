package cn.torvera.app.model

/** One life-account bill; amounts come as decimal strings. */
data class BillDTO(
    val orderId: String? = null,
    val consumeMoney: String? = null,
    val consumeDate: String? = null
)
