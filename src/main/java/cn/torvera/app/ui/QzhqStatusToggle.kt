/*
 * Sends a Qzhq use-code status change through the given request runner and reports the result in
 * the view model's toast message. On success, it stores the status in prefs and updates the cached
 * use-code data. A failed reply or an exception only sets a toast, and cancellation is rethrown.
 */
package cn.torvera.app.ui

import cn.torvera.app.model.QzhqUseCodeData
import cn.torvera.app.utils.AccountRequests
import cn.torvera.app.utils.PrefsHelper
import java.util.concurrent.CancellationException

internal class QzhqStatusToggle(
    private val newStatus: Int,
    private val model: MainViewModel,
    private val phone: String,
    private val loginCode: String,
) : suspend (AccountRequests.Request) -> Unit {
    override suspend fun invoke(request: AccountRequests.Request) {
        try {
            val resp = request.request(QzhqStatusFetch(newStatus, phone, loginCode))
            if (resp.isSuccess) {
                PrefsHelper.qzhqStatus = newStatus
                // With no cached data yet, a new record is built from the saved random code.
                model.qzhqUseCodeData = model.qzhqUseCodeData?.copy(useCodeStatus = newStatus)
                    ?: QzhqUseCodeData(PrefsHelper.qzhqRandomCode, newStatus)
                model.toastMessage = if (newStatus == 1) "洗澡码已开启" else "洗澡码已关闭"
            } else {
                // An empty server message falls back to the generic failure text.
                model.toastMessage = resp.message.takeIf { it.isNotEmpty() } ?: "操作失败"
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            model.toastMessage = "网络请求失败，请检查网络"
        }
    }
}
