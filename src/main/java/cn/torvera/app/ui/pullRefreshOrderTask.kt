/*
 * Re-queries the status of the order's device by its snCode.
 */
package cn.torvera.app.ui

import cn.torvera.app.model.ActiveOrder

/** 实时计费下拉刷新：立即重新拉取设备状态 */
suspend fun MainViewModel.pullRefreshOrderTask(order: ActiveOrder) {
    refreshDeviceStatus(order.snCode)
}
