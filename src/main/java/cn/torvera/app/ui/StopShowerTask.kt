/*
 * After a device stops, this looks up the order's bill and shows a toast naming the device and the
 * charge. The order number is read from a shared reference cell, which must already hold a String
 * or the cast throws.
 */
package cn.torvera.app.ui

import cn.torvera.app.model.ActiveOrder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class StopShowerTask(
    private val model: MainViewModel,
    private val orderNo: Ref.ObjectRef<*>,
    private val startTime: Long,
    private val activeOrder: ActiveOrder?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val currentOrderNo = orderNo.element as String
    val billAmount = model.queryLastBillAmount(currentOrderNo, startTime)
    // Name the device in the toast: drinking-water machines by flag or name, anything else generically
    val deviceName = if (model.selectedDevice?.isDrinkingWater == true) "饮水机"
        else if (model.selectedDevice?.displayName?.contains("饮水") == true) "饮水机"
        else if (activeOrder?.deviceName?.contains("饮水") == true) "饮水机"
        else "出水设备"
    // A positive amount is shown to two decimals, so 1.5 becomes ¥1.50. Zero or less reports no
    // charge, and a null amount leaves the charge out.
    model.toastMessage = if (billAmount != null) {
        if (billAmount > 0.0) String.format("已停止，本次消费 ¥%.2f", billAmount) else "${deviceName}已关闭，本次无消费"
    } else {
        "${deviceName}已关闭"
    }
}
}
