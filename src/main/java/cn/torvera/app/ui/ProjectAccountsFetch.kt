/*
 * Wraps the safe user-projects API call as a no-argument suspend function, so a request runner can
 * invoke it later.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.UserProjectItem
import cn.torvera.app.api.getUserProjectsSafe
import cn.torvera.app.model.BaseResponse

internal class ProjectAccountsFetch : suspend () -> BaseResponse<List<UserProjectItem>> {
    override suspend fun invoke(): BaseResponse<List<UserProjectItem>> = NetworkModule.apiService.getUserProjectsSafe()
}
