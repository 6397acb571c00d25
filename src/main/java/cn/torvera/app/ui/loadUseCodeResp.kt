/*
 * Fetches the current bath code through getUseCodeSafe on the shared NetworkModule.apiService and
 * returns its BaseResponse unchanged.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.getUseCodeSafe
import cn.torvera.app.model.BaseResponse
import cn.torvera.app.model.UseCodeData

// ========== 洗浴码业务 ==========

suspend fun loadUseCodeResp(): BaseResponse<UseCodeData> {
    return getUseCodeSafe(NetworkModule.apiService)
}
