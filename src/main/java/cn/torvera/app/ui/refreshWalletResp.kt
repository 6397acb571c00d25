/*
 * Fetches wallet data through getWalletSafe on the shared apiService and returns the response for
 * the caller to inspect.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.getWalletSafe
import cn.torvera.app.model.BaseResponse
import cn.torvera.app.model.WalletData

suspend fun refreshWalletResp(): BaseResponse<WalletData> {
    return getWalletSafe(NetworkModule.apiService)
}
