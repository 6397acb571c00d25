/*
 * Asks the server for a new bath code, sending NetworkModule.authFields() with the shared
 * apiService, and returns the raw response.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.generateUseCodeSafe
import cn.torvera.app.model.BaseResponse
import cn.torvera.app.model.UseCodeData

/** 刷新洗浴码（重新生成） */
suspend fun rollNewUseCodeResp(): BaseResponse<UseCodeData> {
    return generateUseCodeSafe(NetworkModule.apiService, NetworkModule.authFields())
}
