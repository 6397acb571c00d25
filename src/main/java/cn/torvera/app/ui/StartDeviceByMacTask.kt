package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.getDeviceInfoSafe

/**
 * Same flow as StartOrderDeviceTask, but takes the MAC string directly instead of reading it from
 * an order.
 */
internal class StartDeviceByMacTask(
    private val mac: String, private val
    viewModel: MainViewModel,
    private val phone: String
) {
    suspend fun run() {
        try {
            // The device is looked up by the MAC string as given.
            val deviceRaw = NetworkModule.apiService.getDeviceInfoSafe(
                mac
            )
            // A network exception and an unsuccessful response end in the same toast.
            if (deviceRaw.success && deviceRaw.data != null) {
                viewModel.selectedDevice = deviceRaw.data
                // startShower returns at once if another start is being confirmed, even though
                // selectedDevice has just been replaced.
                viewModel.startShower(phone)
            } else {
                viewModel.toastMessage = "获取设备信息失败"
            }
        } catch (_: Exception) {
            viewModel.toastMessage = "获取设备信息失败"
        }
    }
}
