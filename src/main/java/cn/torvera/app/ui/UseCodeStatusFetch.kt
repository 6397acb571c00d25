/*
 * Wraps the use-code status update as a no-argument suspend call; the auth fields are read each
 * time it is invoked, not at construction.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.updateUseCodeStatusSafe
import cn.torvera.app.model.BaseResponse

internal class UseCodeStatusFetch(private val newStatus: Int) : suspend () -> BaseResponse<Unit> {
    override suspend fun invoke(): BaseResponse<Unit> =
        NetworkModule.apiService.updateUseCodeStatusSafe(newStatus, NetworkModule.authFields())
}
