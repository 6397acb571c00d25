/*
 * Looks up a scanned device by snCode. On success it classifies the device, persists it as recent,
 * reloads recentDevices from PrefsHelper so the list matches storage, opens the detail view and
 * refreshes its status. On failure it sets toastMessage and hands the message or exception to the
 * kick checks.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.getDeviceInfoSafe
import cn.torvera.app.model.BaseResponse
import cn.torvera.app.model.DeviceInfo
import cn.torvera.app.model.RecentDevice
import cn.torvera.app.utils.PrefsHelper
import kotlinx.coroutines.CancellationException

/** 扫码查询设备：成功则记入最近设备并进入详情，失败则提示 */
suspend fun MainViewModel.scanBindTask(snCode: String) {
    try {
        val resp: BaseResponse<DeviceInfo> = getDeviceInfoSafe(NetworkModule.apiService, snCode)
        if (resp.success && resp.data != null) {
            val device = resp.data
            // The first matching rule wins. ",G," or 冷 gives cold water, then ",M," or 热 gives hot
            // water, and anything else is drinking water. A name holding both 冷 and 热 is classed
            // as cold.
            val deviceType = when {
                device.snCode.contains(",G,") || device.displayName.contains("冷") -> "冷水"
                device.snCode.contains(",M,") || device.displayName.contains("热") -> "热水"
                else -> "直饮水"
            }
            val recent = RecentDevice(
                displayName = device.displayName, macAddress = device.macAddress, snCode = device.snCode,
                emoji = device.typeEmoji, deviceType = deviceType, projectId = device.projectId?.toString()
            )
            PrefsHelper.addRecentDevice(recent)
            recentDevices = PrefsHelper.getRecentDevices()
            selectedDevice = device
            showDeviceDetail = true
            refreshDeviceStatus(device.snCode, device.projectId?.toString())
        } else {
            toastMessage = resp.displayMessage ?: "未找到该设备"
            checkKick(resp.displayMessage)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        checkKickEx(e)
        toastMessage = e.message?.let {
            // Host-resolution and connection errors, matched case-insensitively, get the network
            // hint. Other messages, and null ones, get the generic failure text.
            when {
                it.contains("Unable to resolve host", true) ||
                it.contains("No address associated", true) ||
                it.contains("Network is unreachable", true) ||
                it.contains("Failed to connect", true) -> "网络连接失败，请检查网络设置"
                else -> "查询设备失败"
            }
        } ?: "查询设备失败"
    }
}
