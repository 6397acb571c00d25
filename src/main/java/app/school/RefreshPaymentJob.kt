/*
 * Keeps a payment code on screen while auto refresh is on and the view model is initialized. Each
 * pass loads the payment methods and keeps the available ones for the selected account. It picks
 * the remembered method, fetches a code and counts down its seconds. When the countdown reaches
 * zero, the code is cleared and a new one is fetched. Errors end the loop with a message. The
 * final reset runs only if requestId still equals the view model's version.
 */
package app.school

import android.os.SystemClock
import kotlinx.coroutines.delay
import java.io.IOException

class RefreshPaymentJob(
    private val viewModel: ElectricViewModel,
    private val requestId: Long,
) {
    suspend fun run() {
        val client = viewModel.repository
        val requestedCodeMethodId = viewModel.selectedMethodId
        val paymentMethods = viewModel.codeMethods
        val error = viewModel.codeMessage

        try {
            while (viewModel.autoRefreshEnabled && viewModel.initialized) {
                viewModel.setCodeLoading(true)
                error.value = null
                val methods = client.fetchPaymentMethods()
                val selectedAccount = viewModel.findSelectedAccount()
                paymentMethods.value = methods.filter { method ->
                    method.account == selectedAccount?.account && method.available
                }
                // If the remembered id is gone, the first remaining method is used. An empty list
                // throws with a message for the user.
                val selected = paymentMethods.value.firstOrNull { method -> method.id == requestedCodeMethodId.value }
                    ?: paymentMethods.value.firstOrNull()
                    ?: throw SchoolServiceException("学校暂未提供此卡的可用付款方式")
                requestedCodeMethodId.value = selected.id
                val requestStartedAt = SystemClock.elapsedRealtime()
                val refreshInterval = viewModel.accountInfo.value?.codeRefreshSeconds ?: 60
                val code = client.fetchPaymentCode(selected, refreshInterval)
                // The start time is taken before the request and 1.5 s is subtracted as a margin.
                // For example, validSeconds 60 starting at 10000 ms expires at 68500 ms.
                val codeExpiredAt = requestStartedAt + code.validSeconds * 1000L - 1_500L
                if (codeExpiredAt <= SystemClock.elapsedRealtime()) {
                    throw SchoolServiceException("付款码已过期，请重新刷新")
                }
                viewModel.setPaymentCode(code)
                viewModel.setCodeLoading(false)
                while (viewModel.initialized && viewModel.autoRefreshEnabled) {
                    // Integer division rounds down, so 2900 ms left shows as 2 seconds.
                    viewModel.setSecondsLeft(maxOf(0, ((codeExpiredAt - SystemClock.elapsedRealtime()) / 1000).toInt()))
                    if (viewModel.secondsLeft.value <= 0) {
                        break
                    }
                    delay(1000)
                }
                viewModel.setPaymentCode(null)
            }
        } catch (e: UnauthorizedException) {
            viewModel.setNeedsUpdate(true)
            error.value = "学校会话需要更新"
        } catch (t: IOException) {
            error.value = when (t) {
                is SchoolServiceException -> t.message ?: "付款码加载失败，请检查网络后重试"
                else -> "付款码加载失败，请检查网络后重试"
            }
        } finally {
            if (requestId == viewModel.version) {
                viewModel.setCodeLoading(false)
                viewModel.setPaymentCode(null)
                viewModel.setSecondsLeft(0)
            }
        }
    }
}
