/*
 * Turns the use code on or off through the given request runner, with true sent as status 1 and
 * false as 0. On success, it updates the cached use-code data and the saved flag, then shows a
 * toast with the new state. Any other exception except cancellation shows a network-error toast.
 */
package cn.torvera.app.ui

import cn.torvera.app.model.UseCodeData
import cn.torvera.app.utils.AccountRequests
import cn.torvera.app.utils.PrefsHelper
import java.util.concurrent.CancellationException

internal class UseCodeStatusToggle(
    private val enabled: Boolean,
    private val model: MainViewModel,
) : suspend (AccountRequests.Request) -> Unit {
    override suspend fun invoke(request: AccountRequests.Request) {
        try {
            val newStatus = if (enabled) 1 else 0
            val resp = request.request(UseCodeStatusFetch(newStatus))
            if (resp.success) {
                // With no cached data, a new record is built from the saved use code.
                model.useCodeData = model.useCodeData?.copy(useCodeStatus = newStatus)
                    ?: UseCodeData(PrefsHelper.useCode, newStatus)
                PrefsHelper.useCodeStatus = enabled
                model.toastMessage = if (enabled) "吹风机使用码已开启" else "吹风机使用码已关闭"
            } else {
                // A null or empty display message falls back to the generic failure text.
                model.toastMessage = resp.displayMessage?.takeIf { it.isNotEmpty() } ?: "操作失败"
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            model.toastMessage = "网络请求失败，请检查网络"
        }
    }
}
