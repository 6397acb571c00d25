package app.school

import java.util.ArrayList

/**
 * total is null when the school's reply has no whole-number total.
 */
data class BillPage(val records: ArrayList<Bill>, val page: Int, val pages: Int, val total: Long?)
