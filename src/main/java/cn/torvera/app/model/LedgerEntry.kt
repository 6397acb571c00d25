package cn.torvera.app.model

/** One bill of either account, normalised for the unified ledger; fen and income are null when unknown. */
data class LedgerEntry(
    val key: String,
    val title: String,
    val time: String,
    val fen: Long?,
    val income: Boolean?,
    val source: String,
    val orderId: String,
    val desc: String,
    val campusDebit: Boolean,
    val bath: Boolean,
)
