package app.school

import java.util.ArrayList

/**
 * Total may be null, as sumAmounts returns when an amount is missing.
 */
data class BillPage(val records: ArrayList<Bill>, val page: Int, val pages: Int, val total: Long?)
