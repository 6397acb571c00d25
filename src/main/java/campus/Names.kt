@file:Suppress("unused")

package campus

import app.school.Bill
import app.school.CampusCard
import app.school.ElectricViewModel
import app.school.MonthParser
import cn.torvera.app.model.UnifiedLedger
import java.time.YearMonth

// The campus.* names the bills page is written against, joined to the school layer that holds the same things.

/** The school view model: bills paging, months and the selected card. */
typealias CampusViewModel = ElectricViewModel
/** A turnover record. */
typealias CampusBill = Bill

/** A saved bill period: "ALL" gives null (every month), a bad value this month. */
fun parseBillPeriod(saved: String): YearMonth? = MonthParser.parseMonth(saved)

/** The months the bills fall in, and each bill's list key. */
object CampusBillIndex {
    // Bills whose normalised time does not start with a year-month are skipped; distinct keeps
    // first-seen order, so months follow the order of the bills.
    fun months(bills: List<Bill>): List<YearMonth> =
        bills.mapNotNull { runCatching { YearMonth.parse(UnifiedLedger.normalizeTime(it.time).take(7)) }.getOrNull() }.distinct()

    // The key joins id, time, fen and direction with "|", so bills sharing an id still get
    // distinct keys when time, amount or direction differ.
    fun key(bill: Bill): Any = listOf(bill.id, bill.time, bill.fen, bill.direction).joinToString("|")
}

/**
 * A school login is needed when no account is selected, or when the selected one needs an update.
 */
val ElectricViewModel.needsSchoolLogin get() = !isAccountSelected() || isNeedsUpdate()
val ElectricViewModel.isBound get() = isAccountSelected()
val ElectricViewModel.account get() = findSelectedAccount()
val CampusCard.id get() = account
val ElectricViewModel.latestMonth get() = getSelectedMonth()
val ElectricViewModel.bills get() = getRecords()
val ElectricViewModel.amountsLoaded get() = isLoaded()
val ElectricViewModel.billsLoading get() = pageLoading
val ElectricViewModel.balanceLoading get() = refreshing
fun ElectricViewModel.refresh() = refreshData(true)
fun ElectricViewModel.markRefreshing(value: Boolean) { refreshing.value = value }
val Bill.amountCents get() = fen
val Bill.note get() = description
val Bill.orderNo get() = id
