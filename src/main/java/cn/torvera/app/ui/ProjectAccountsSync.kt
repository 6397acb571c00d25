/*
 * Fetches the user's projects through the given request runner. On a successful, non-empty reply,
 * it replaces both the in-memory and the saved project-to-account maps. Cancellation is rethrown
 * so that coroutine cancellation still propagates.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.NetworkModule
import cn.torvera.app.utils.AccountRequests
import cn.torvera.app.utils.PrefsHelper
import java.util.concurrent.CancellationException

internal class ProjectAccountsSync : suspend (AccountRequests.Request) -> Unit {
    override suspend fun invoke(request: AccountRequests.Request) {
        try {
            val resp = request.request(ProjectAccountsFetch())
            if (resp.success && !resp.data.isNullOrEmpty()) {
                // Both ids are stored as strings; if a projectId repeats, the last item's
                // accountId wins.
                val map = resp.data.associate { item -> item.projectId.toString() to item.accountId.toString() }
                NetworkModule.projectAccounts = map
                PrefsHelper.saveProjectAccounts(map)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures leave the cached project accounts unchanged
        }
    }
}
