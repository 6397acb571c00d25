/*
 * Draws the home page from the state of a MainViewModel and writes user actions back into it. On
 * each composition, MainScreen first checks isShowering(). When it is true, the page shows
 * ShowerScreen for the current order and returns early. Otherwise it builds a lazy list of quick
 * actions, running orders and recent devices, then adds whichever dialogs the view model's flags
 * and the local removal state call for. QuickActionCard and DeviceRow are the shared card and row
 * layouts; onScanClick starts QrScanActivity through a result launcher, and onActivityResult turns
 * a scanner result into an onPaymentScanned call.
 */
package cn.torvera.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import cn.torvera.app.QrScanActivity
import cn.torvera.app.model.ActiveOrder
import cn.torvera.app.model.RecentDevice
import cn.torvera.app.utils.HapticHelper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors

/**
 * Wraps MainScreenHeaderContent in a composable lambda instance keyed by a fixed integer, so the runtime
 * can recognise the same group across recompositions; changing the key makes it a different group.
 */
internal val mainHeader = composableLambdaInstance(220660961, false, MainScreenHeaderContent)

/**
 * The composable lambdas from here down are top-level values, so each call site receives the same
 * instance on every recomposition instead of a new lambda.
 */
internal val mainRetryLabel: @Composable RowScope.() -> Unit = {
                                        Text("重试")
                                    }

internal val activeOrdersTitle: @Composable LazyItemScope.() -> Unit = {
                Text(
                    text = "使用中的设备",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

internal val recentDevicesTitle: @Composable LazyItemScope.() -> Unit = {
                Text(
                    text = "常用饮水机",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

/**
 * Paired with startingMessage in the starting dialog, this gives the dialog no button to press, so
 * it stays up until viewModel.starting turns false.
 */
internal val emptyConfirmButton: @Composable () -> Unit = {}

internal val mainCancelLabel: @Composable RowScope.() -> Unit = {
                Text("取消")
            }

/**
 * Body of the dialog shown while viewModel.starting is true: a small spinner beside a waiting
 * message, centred across the full width.
 */
internal val startingMessage: @Composable () -> Unit = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = AppColors.accent,
                        strokeWidth = 2.5.dp
                    )
                    Spacer(Modifier.width(12.dp))
                    Text("正在确认设备是否开启，请稍候", color = AppColors.textSecondary)
                }
            }

internal val confirmLabel: @Composable RowScope.() -> Unit = {
                Text("确 认")
            }

internal val emptySlot: @Composable () -> Unit = {}

internal val finishedTitle: @Composable () -> Unit = {
            Text(
                "用水已完成",
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

internal val viewOrderLabel: @Composable RowScope.() -> Unit = {
                        Text("查看", color = AppColors.onAccent)
                    }

internal val startDeviceLabel: @Composable RowScope.() -> Unit = {
                                Text("出水", fontSize = 13.sp)
                            }

internal val removeLabel: @Composable RowScope.() -> Unit = {
                Text("移除")
            }

internal val removeCancelLabel: @Composable RowScope.() -> Unit = {
                Text("取消")
            }

internal val removeDeviceTitle: @Composable () -> Unit = {
            Text("移除常用设备？")
        }

/**
 * The life home page: header, quick actions (scan a device code, the use codes), the running orders
 * and the recent drinking devices, with the start, completion, removal and device dialogs. While an
 * order is shown (isShowering) the shower screen takes the page; back returns to the list.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MainScreen(phone: String, viewModel: MainViewModel, openCodes: () -> Unit) {
    val context = LocalContext.current
    // The callback is cast to the plain function type the launcher expects. The launcher is
    // remembered, so its registration survives recomposition and the scanner started by
    // onScanClick reports back to it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MainViewModelCallback(viewModel, 1) as (ActivityResult) -> Unit)
    // Device whose removal is being confirmed; null means no removal dialog. It is held in
    // remember, so it survives recomposition but is lost if MainScreen leaves the composition.
    val removing = remember { mutableStateOf<RecentDevice?>(null) }
    // Order the shower screen shows, looked up by number in activeOrders; null when no order is
    // selected or the selected number is no longer among the active orders.
    val shown = viewModel.currentOrderNo?.let { no -> viewModel.activeOrders.find { it.orderNo == no } }
    if (viewModel.isShowering()) {
        // While the shower screen is up, back clears the selection instead of leaving the page,
        // and the next composition shows the list again.
        BackHandler { viewModel.currentOrderNo = null }
        // If the order has left activeOrders, a placeholder fills the screen: its number is still
        // currentOrderNo and its name comes from the selected device. An empty name falls back to
        // a default label in the call below.
        val order = shown ?: ActiveOrder(viewModel.currentOrderNo.orEmpty(), "", "", viewModel.selectedDevice?.displayName.orEmpty(), 0L)
        // Position and count: with three active orders and the shown one at index 1, this passes 2
        // and 3. With no shown order, indexOf returns -1, so the position is 0 and the status
        // reads as ended.
        ShowerScreen(order.deviceName.ifEmpty { "出水设备" }, "订单 ${order.orderNo}", if (shown != null) "出水中" else "已结束",
            "手机号 $phone", viewModel.activeOrders.indexOf(shown) + 1, viewModel.activeOrders.size, shown != null) {
            // The button stops a running order; for an ended one it only clears the selection,
            // which returns to the list.
            if (shown != null) viewModel.stopOrder(shown) else viewModel.currentOrderNo = null
        }
        // Returning here keeps the list and every dialog below out of the composition while the
        // shower screen is shown.
        return
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // A ComposableLambda counts as a Function2 for Kotlin's function-type cast, so it runs by invoke.
        item { mainHeader(this, currentComposer, 0) }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Scanning is disabled while viewModel.starting is true, matching the start
                // buttons on the recent-device rows.
                QuickActionCard("扫码出水", Icons.Outlined.QrCodeScanner, !viewModel.starting, Modifier.weight(1f)) { onScanClick(launcher, context) }
                QuickActionCard("使用码", Icons.Outlined.QrCode, true, Modifier.weight(1f), openCodes)
            }
        }
        // The running-orders heading and rows appear only when there is at least one active order.
        if (viewModel.activeOrders.isNotEmpty()) {
            item(content = activeOrdersTitle)
            // Rows are keyed by order number, and the recent devices below by snCode. Keys must be
            // distinct across all items of this LazyColumn, or it throws.
            items(viewModel.activeOrders, { it.orderNo }) { order ->
                DeviceRow(order.deviceName, "订单 ${order.orderNo}", deviceSymbol(""), { viewModel.refreshDeviceStatus(order.snCode) }, {}) {
                    // Tapping the row asks for a fresh device status and a long press does
                    // nothing. The button selects the order, which switches the page to the shower
                    // screen on the next composition.
                    Button({ viewModel.currentOrderNo = order.orderNo }, colors = ButtonDefaults.buttonColors(AppColors.accent), content = viewOrderLabel)
                }
            }
        }
        item(content = recentDevicesTitle)
        // Tapping a recent device and tapping its button both call startRecentDevice with the
        // phone. A long press stores the device in removing, which opens the removal dialog below.
        items(viewModel.recentDevices, { it.snCode }) { device ->
            DeviceRow(device.displayName, device.deviceType, deviceSymbol(device.emoji), { viewModel.startRecentDevice(device, phone) },
                { removing.value = device }) {
                TextButton({ viewModel.startRecentDevice(device, phone) }, enabled = !viewModel.starting, content = startDeviceLabel)
            }
        }
    }
    // The dismiss callback does nothing, so back or an outside tap cannot close this dialog; it
    // goes away only when starting becomes false.
    if (viewModel.starting) AlertDialog({}, confirmButton = emptyConfirmButton, text = startingMessage)
    // Shown while finishedOrder is set; both the confirm button and dismissal clear it. The amount
    // comes from autoCloseConsumed: 3.5 shows as ¥3.50, while null, zero or a negative value shows
    // the no-charge text. format uses the default locale, so the decimal separator follows that
    // locale.
    viewModel.finishedOrder?.let { order ->
        AlertDialog(
            onDismissRequest = { viewModel.finishedOrder = null },
            confirmButton = { Button({ viewModel.finishedOrder = null }, Modifier.fillMaxWidth(), content = confirmLabel) },
            title = finishedTitle,
            text = {
                val amount = viewModel.autoCloseConsumed
                Text("${order.deviceName}：" + if (amount != null && amount > 0) "本次消费 ¥%.2f".format(amount) else "本次无消费",
                    Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
            },
        )
    }
    // The device is removed only from the confirm button; dismissal and cancel both just clear
    // removing.
    removing.value?.let { device ->
        AlertDialog(
            onDismissRequest = { removing.value = null },
            confirmButton = { TextButton({ viewModel.removeRecentDevice(device); removing.value = null }, content = removeLabel) },
            dismissButton = { TextButton({ removing.value = null }, content = removeCancelLabel) },
            title = removeDeviceTitle,
        )
    }
    // Copying the property into a local val lets the null check below narrow it to non-null for
    // the call.
    val device = viewModel.selectedDevice
    if (viewModel.showDeviceDetail && device != null) {
        // phone.isNotEmpty() is passed as a flag and starting as the busy state. Dismissal hides
        // the dialog, and confirming calls startShower with the phone.
        DeviceDetailDialog(device, phone.isNotEmpty(), viewModel.starting, { viewModel.showDeviceDetail = false }) { viewModel.startShower(phone) }
    }
}

/**
 * Card arguments are positional: click handler, modifier, enabled, shape and colours. With enabled
 * false the card ignores taps. The weight(1f) modifiers passed from MainScreen give both cards
 * equal width in their row.
 */
@Composable
private fun QuickActionCard(title: String, icon: ImageVector, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Card(onClick, modifier, enabled, RoundedCornerShape(16.dp), CardDefaults.cardColors(containerColor = AppColors.solidSurface)) {
        Column(Modifier.padding(16.dp)) {
            Icon(icon, null, Modifier.size(24.dp), tint = AppColors.accent)
            Spacer(Modifier.size(8.dp))
            Text(title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Lays out one list row: an icon, a title-over-subtitle column weighted to take the remaining
 * width, then the caller's action at the end. combinedClickable spans the whole row, so clicks and
 * long presses outside the action reach onClick and onLongClick. It needs the
 * ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DeviceRow(title: String, subtitle: String, icon: ImageVector, onClick: () -> Unit, onLongClick: () -> Unit, action: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(22.dp), tint = AppColors.accent)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(title, color = AppColors.textPrimary, fontSize = 15.sp)
            Text(subtitle, color = AppColors.textSecondary, fontSize = 12.sp)
        }
        action()
    }
}

/** Opens the camera scanner; its result comes back to onActivityResult. */
fun onScanClick(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    HapticHelper.click(context)
    launcher.launch(Intent(context, QrScanActivity::class.java))
}

/** The scanner's result: the scanned device code is looked up and bound. */
fun onActivityResult(viewModel: MainViewModel, result: ActivityResult) {
    val code = result.data?.getStringExtra(QrScanActivity.EXTRA_RESULT)
    if (result.resultCode == Activity.RESULT_OK && !code.isNullOrBlank()) viewModel.onPaymentScanned(code.trim())
}
