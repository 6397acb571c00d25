package app.school

/** An unfinished payment kept in the session: order URL, amount in fen, order id and kind. */
data class PendingOrder(val url: String, val fen: Long, val orderId: String, val kind: String)
