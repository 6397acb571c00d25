/*
 * Refreshes a recently used device from the server, then starts a shower for the given phone. The
 * lookup uses the MAC address, or snCode when the MAC is empty. Server or network failures end as
 * toastMessage.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.getDeviceInfoSafe
import cn.torvera.app.model.RecentDevice

internal class StartRecentDeviceTask(
    private val dev: RecentDevice,
    private val viewModel: MainViewModel,
    private val phone: String
) {
    suspend fun run() {
        try {
            val mac = if (dev.mac.isNotEmpty()) dev.mac else dev.snCode
            val deviceRaw = NetworkModule.apiService.getDeviceInfoSafe(
                mac
            )
            if (deviceRaw.success && deviceRaw.data != null) {
                val device = deviceRaw.data
                // A projectId string that is not a number parses to null, so the device keeps a
                // null projectId.
                viewModel.selectedDevice = if (device.projectId == null && dev.projectId != null) {
                    device.copy(projectId = dev.projectId.toIntOrNull())
                } else {
                    device
                }
                viewModel.startShower(phone)
            } else {
                viewModel.toastMessage = deviceRaw.displayMessage ?: "获取饮水机信息失败"
            }
        } catch (_: Exception) {
            viewModel.toastMessage = "网络连接失败，请重试"
        }
    }
}
