package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.queryUsingSafe
import kotlinx.coroutines.delay

/**
 * startShower 协程内领域逻辑：轮询 queryUsing 等待订单号填入。
 * 每 800ms 重试一次，最多 11 轮；找到订单时终止并返回 true。
 */
internal class StartShowerPollTask(
    private val viewModel: MainViewModel, private
    val snCode: String,
    private val devAuth: Map<String, String>
) {
    /**
     * Worst case is 11 × 800ms ≈ 8.8s. The delay comes first, so the first query waits 800ms.
     */
    suspend fun run(): Boolean {
        repeat(11) {
            delay(800)
            try {
                val queryRaw = NetworkModule.apiService.queryUsingSafe(snCode = snCode, devAuth = devAuth)
                // Error code 307 is taken as an order being found even without success; the order
                // number may then be null, and an empty string is stored.
                if (queryRaw.errorCode == 307 || (queryRaw.success && queryRaw.data?.orderNo != null)) {
                    viewModel.currentOrderNo = queryRaw.data?.orderNo
                    viewModel.updateOrderNo(snCode, viewModel.currentOrderNo ?: "")
                    return true
                } else {
                    // Failures go to checkKick and polling continues.
                    viewModel.checkKick(queryRaw.displayMessage)
                }
            } catch (e: Exception) {
                viewModel.checkKickEx(e)
            }
        }
        return false
    }
}
