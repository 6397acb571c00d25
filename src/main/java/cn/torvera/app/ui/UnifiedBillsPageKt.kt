/*
 * Renders the campus-card bills screen: a balance card, a period and category picker with the
 * period's expense total, day-grouped bill rows paged 50 at a time, and a detail dialog for the
 * tapped bill. The selected period is read from shared preferences under an account-based key and
 * written back only when the user picks one. Bills flow from campus.bills through
 * CampusBillLedger.select for the period, then the category filter, then paging and day grouping.
 * Pull-to-refresh either sends the user to school login or asks the view model to reload.
 */
@file:JvmName("UnifiedBillsPageKt")

package cn.torvera.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import campus.CampusBill
import campus.CampusBillIndex
import campus.CampusViewModel
import campus.parseBillPeriod
import campus.*
import cn.torvera.app.model.CampusBillCategory
import cn.torvera.app.model.CampusBillLedger
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Shows the login action when campus.needsSchoolLogin is set and the recharge action otherwise, so
 * only one of the two is offered at a time; both give haptic feedback before calling back.
 */
@Composable
private fun CampusBalance(campus: CampusViewModel, schoolLogin: () -> Unit, recharge: () -> Unit) {
    val context = LocalContext.current
    Surface(shape = RoundedCornerShape(20.dp), color = AppColors.card) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("校园卡")
            if (campus.needsSchoolLogin) {
                TextButton(onClick = { HapticHelper.tick(context); schoolLogin() }) { Text("登录校园") }
            } else {
                TextButton(onClick = { HapticHelper.tick(context); recharge() }) { Text("充值") }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UnifiedBillsPage(campus: CampusViewModel, schoolLogin: () -> Unit, recharge: () -> Unit) {
    val context = LocalContext.current
    // Remembered per context, so rows and buttons share one lambda instead of getting a new one on
    // each recomposition.
    val tick = remember(context) { { HapticHelper.tick(context) } }

    // 账期按账户保存；先读当前账户，再读带手机号的旧键，最后退回最新月份或全部
    val owner = (campus.account?.id ?: "") + "|"
    // legacyOwner is only recomputed together with owner, because it is read inside the
    // remember(owner) block below.
    val legacyOwner = owner + (if (PrefsHelper.isLoggedIn()) PrefsHelper.getTelephone() else "")
    // Keyed on owner, so switching accounts re-reads the saved period for the new account instead
    // of keeping the old selection.
    var period by remember(owner) {
        val prefs = campus.prefs.prefs
        var saved = prefs.getString("unified_period_$owner", "") ?: ""
        if (saved.isBlank()) {
            saved = prefs.getString("unified_period_$legacyOwner", "") ?: ""
        }
        // With no saved value the screen opens on the newest month with bills; if there is none,
        // it opens on "ALL".
        if (saved.isBlank()) {
            saved = campus.latestMonth?.toString() ?: "ALL"
        }
        mutableStateOf(saved)
    }
    // A null month is shown as "全部" in the picker label.
    val month = remember(period) { parseBillPeriod(period) }
    // Survives configuration changes on its own, while period is restored from preferences
    // instead.
    var category by rememberSaveable { mutableStateOf(CampusBillCategory.ALL) }
    var monthMenuOpen by remember { mutableStateOf(false) }
    // Cleared when the account id changes, so a dialog for another account's bill does not stay
    // open.
    var detailBill by remember(campus.account?.id) { mutableStateOf<CampusBill?>(null) }
    // Resets to the first 50 rows whenever the period, category or account changes.
    var pageSize by remember(period, category, campus.account?.id) { mutableIntStateOf(50) }

    // Recomputed only when the bill list or the selected month changes, and it feeds both the
    // expense total and the category filter.
    val monthBills = remember(campus.bills, month) { CampusBillLedger.select(campus.bills, month) }
    // ALL keeps every bill for the month; any other option keeps only bills that
    // CampusBillLedger.category maps to it.
    val filtered = remember(monthBills, category) {
        monthBills.filter { bill -> category == CampusBillCategory.ALL || CampusBillLedger.category(bill) == category }
    }
    // 账单中出现的月份加上当前选中月份，去重后倒序
    val months = remember(campus.bills, month) {
        (CampusBillIndex.months(campus.bills) + listOfNotNull(month)).distinct().sortedDescending()
    }
    // Stays null until campus.amountsLoaded is true, which hides the expense line instead of
    // showing a partial total.
    val expense = remember(campus.amountsLoaded, monthBills) {
        if (campus.amountsLoaded) CampusBillLedger.expense(monthBills) else null
    }

    // The spinner stays up while either bills or balance are loading.
    val refreshing = campus.billsLoading.value || campus.balanceLoading.value
    // Keyed on campus and schoolLogin, so the pull handler never calls an outdated login callback.
    val onRefresh = remember(campus, schoolLogin) {
        {
            if (campus.needsSchoolLogin) {
                schoolLogin()
            } else {
                // refresh() is called first, then markRefreshing(true), in that order.
                campus.refresh()
                campus.markRefreshing(true)
            }
        }
    }
    val pullState = rememberPullRefreshState(refreshing, onRefresh)

    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullState)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 22.dp),
            contentPadding = PaddingValues(24.dp),
        ) {
            item(key = "title") {
                Text("账单", fontSize = 24.sp)
            }
            item(key = "balance") {
                CampusBalance(campus, schoolLogin, recharge)
            }
            // An unbound account sees only the title and the balance card; the picker, rows and
            // empty state are all skipped.
            if (campus.isBound) {
                item(key = "summary") {
                    // The only place the period is saved. It is stored under the current owner
                    // key, not the legacy key, so later reads find it on the first lookup.
                    val choosePeriod: (String) -> Unit = { value ->
                        tick()
                        period = value
                        campus.prefs.prefs.edit().putString("unified_period_$owner", value).apply()
                        monthMenuOpen = false
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Box {
                            TextButton(onClick = { tick(); monthMenuOpen = true }) {
                                Text(month?.toString() ?: "全部")
                            }
                            DropdownMenu(expanded = monthMenuOpen, onDismissRequest = { monthMenuOpen = false }) {
                                DropdownMenuItem(text = { Text("全部") }, onClick = { choosePeriod("ALL") })
                                // Each month is saved as its toString() form, which
                                // parseBillPeriod reads back when the period state changes.
                                months.forEach { ym ->
                                    DropdownMenuItem(text = { Text(ym.toString()) }, onClick = { choosePeriod(ym.toString()) })
                                }
                            }
                        }
                        if (expense != null) {
                            // The amount in cents becomes a two-decimal value with the sign
                            // dropped; for example, an expense of -1234 shows as "支出 ¥ 12.34".
                            Text("支出 ¥ " + BigDecimal.valueOf(abs(expense), 2).toPlainString(), fontSize = 20.sp)
                        }
                        if (campus.needsSchoolLogin) {
                            TextButton(onClick = schoolLogin) { Text("登录校园") }
                        }
                        Row {
                            // Tapping a category changes the filter and, through the pageSize key,
                            // resets paging to 50.
                            CampusBillCategory.values().forEach { option ->
                                TextButton(onClick = { tick(); category = option }) { Text(option.label) }
                            }
                        }
                    }
                }
                // 只对当前页的账单按日期（时间前 10 位）分组
                filtered.take(pageSize).groupBy { bill -> bill.time.take(10) }.forEach { (day, dayBills) ->
                    item(key = "day:$day") {
                        Text(day, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
                    }
                    // groupBy makes every "day:" key unique, and each row opens the detail dialog
                    // through detailBill.
                    items(dayBills, key = CampusBillIndex::key) { bill ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { tick(); detailBill = bill }
                                .padding(vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text(bill.title)
                            Text(CampusBillLedger.category(bill).label)
                        }
                    }
                }
                // For example, with 120 matching bills the button shows at 50 and at 100, then
                // disappears once pageSize reaches 150.
                if (filtered.size > pageSize) {
                    item {
                        TextButton(onClick = { tick(); pageSize += 50 }) { Text("加载更多") }
                    }
                }
                // The empty message is held back during a refresh so it does not flash before data
                // arrives; its button reopens the month menu in the summary item.
                if (filtered.isEmpty() && !refreshing) {
                    item {
                        Column {
                            Text("暂无账单")
                            TextButton(onClick = { monthMenuOpen = true }) { Text("切换月份") }
                        }
                    }
                }
            }
        }
        PullRefreshIndicator(
            refreshing,
            pullState,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = AppColors.card,
        )
    }

    // The bill is copied to a local val so the null check smart-casts; the delegated var cannot be
    // smart-cast.
    val bill = detailBill
    if (bill != null) {
        AlertDialog(
            onDismissRequest = { detailBill = null },
            confirmButton = {
                TextButton(onClick = { tick(); detailBill = null }) { Text("关闭") }
            },
            title = { Text(bill.title) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Long.MIN_VALUE 表示金额缺失
                    val cents = bill.amountCents?.takeIf { it != Long.MIN_VALUE }
                    // The sign is dropped here as well, so -1550 cents shows as "¥ 15.50". Note
                    // and order number lines appear only when they are not blank.
                    val amount = if (cents != null) {
                        "¥ " + BigDecimal.valueOf(abs(cents), 2).toPlainString()
                    } else {
                        "金额未知"
                    }
                    Text(amount, fontSize = 26.sp)
                    Text(bill.time)
                    Text(CampusBillLedger.category(bill).label)
                    if (bill.note.isNotBlank()) {
                        Text(bill.note)
                    }
                    if (bill.orderNo.isNotBlank()) {
                        Text("订单 ${bill.orderNo}", fontSize = 12.sp)
                    }
                }
            },
        )
    }
}
