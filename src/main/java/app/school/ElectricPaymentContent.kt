package app.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal

/**
 * The electric page under its pull-to-refresh box: favourite dorms, the three picker rows, the
 * room's detail and the purchase form.
 */
@Composable
fun ElectricPaymentContent(
    vm: ElectricViewModel,
    detail: ElectricResult?,
    dorm: DormLocation?,
    level: MutableIntState,
    quantity: MutableState<String>,
    fen: Long?,
    enabled: Boolean,
    rules: ElectricRules?,
    minFen: Long,
    price: String,
    agreed: MutableState<Boolean>,
    confirm: MutableState<Boolean>,
) {
    LaunchedEffect(vm) { vm.loadRooms() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        vm.getFavorites().forEach { saved ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(RemoveItemAction(vm, saved, 0), Modifier.weight(1f), !vm.isPopupVisible()) { Text(saved.describe()) }
                TextButton(RemoveItemAction(vm, saved, 1)) { Text("移除常用宿舍") }
            }
        }
        listOf("区域", "楼栋", "房间").forEachIndexed { index, title ->
            TextButton({ level.intValue = index }, enabled = !vm.isPopupVisible() && vm.getOptionLists()[index].isNotEmpty()) {
                Text(title + "：" + (vm.selectedPath.value[index]?.name ?: "请选择"))
            }
        }
        // roomName carries the page's error message
        vm.roomName.value?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }
        if (detail != null && dorm != null) {
            detail.info.forEach { Text(it, fontSize = 14.sp) }
            val saved = vm.getFavorites().any { it.id() == dorm.id() }
            TextButton(vm::rememberDorm, enabled = !saved) { Text(if (saved) "已保存为常用" else "保存为常用宿舍") }
            if (detail.blocked) {
                Text(detail.message, fontSize = 14.sp)
            } else {
                with(PurchaseFeeContent(quantity, fen, enabled, rules, minFen, detail, price, agreed, confirm)) { Content() }
            }
        }
    }
}

@Composable
fun ConfirmPaymentButton(
    enabled: Boolean,
    pay: (DormLocation, String, Long) -> Unit,
    dorm: DormLocation,
    quantity: MutableState<String>,
    fen: Long,
    agreed: MutableState<Boolean>,
    confirm: MutableState<Boolean>,
) {
    TextButton({
        confirm.value = false
        pay(dorm, quantity.value, fen)
    }, enabled = enabled && agreed.value) { Text("确认") }
}

@Composable
fun DismissConfirmButton(confirm: MutableState<Boolean>) {
    TextButton({ confirm.value = false }) { Text("取消") }
}

@Composable
fun ConfirmPaymentTitle() {
    Text("确认缴费")
}

/** The order to confirm, the school's notice and the box that says it was read. */
@Composable
fun ConfirmPaymentText(dorm: DormLocation, fen: Long, rules: ElectricRules, quantity: MutableState<String>, agreed: MutableState<Boolean>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(dorm.describe())
        Text(quantity.value + " 度，¥ " + BigDecimal.valueOf(fen, 2).toPlainString())
        if (rules.notice.isNotBlank()) Text(rules.notice, fontSize = 12.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(agreed.value, { agreed.value = it })
            Text("已阅读缴费须知")
        }
    }
}

@Composable
fun SheetCloseButton(onDismiss: () -> Unit) {
    TextButton(onDismiss) { Text("关闭") }
}

/** Sets the text state it was made for (kind 0, the quantity field). */
class StateValueSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

/** The purchase button opens the confirmation, with the notice not yet agreed to. */
class PurchaseButtonClick(private val rules: ElectricRules?, private val agreed: MutableState<*>, private val confirm: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (rules == null) return
        (agreed as MutableState<Boolean>).value = false
        (confirm as MutableState<Boolean>).value = true
    }
}

object PurchaseFeeComposables {
    val amountLabel: @Composable () -> Unit = { Text("购买电量（度）") }
    val purchaseButtonContent: @Composable RowScope.() -> Unit = { Text("缴费") }
}
