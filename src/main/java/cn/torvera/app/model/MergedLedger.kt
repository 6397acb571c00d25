package cn.torvera.app.model

/** The merged entries, newest first; incomplete when campus-card life entries were left out. */
data class MergedLedger(val entries: List<LedgerEntry>, val incomplete: Boolean)
