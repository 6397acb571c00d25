/*
 * Looks up the device at the order's MAC. When the reply succeeds and carries data, it selects
 * that device on the view model and starts the shower for the phone.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.getDeviceInfoSafe
import cn.torvera.app.model.ActiveOrder

internal class StartOrderDeviceTask(
    private val order: ActiveOrder,
    private val viewModel: MainViewModel,
    private val phone: String
) {
    suspend fun run() {
        try {
            val deviceRaw = NetworkModule.apiService.getDeviceInfoSafe(
                order.deviceMac
            )
            if (deviceRaw.success && deviceRaw.data != null) {
                viewModel.selectedDevice = deviceRaw.data
                viewModel.startShower(phone)
            } else {
                viewModel.toastMessage = "获取设备信息失败"
            }
        } catch (_: Exception) {
            // A lookup that throws ends with the same toast as an unsuccessful reply.
            viewModel.toastMessage = "获取设备信息失败"
        }
    }
}
