/*
 * Loads one month's turnover statistics and writes income and expenses into the view model, but
 * only while the request generation and month still match and isLoaded() is false, so a late
 * response cannot overwrite newer data.
 */
package app.school

import app.charge.ChargeApi
import kotlinx.coroutines.CancellationException
import java.time.YearMonth

class MonthStatsLoadJob(
    private val viewModel: BillSyncViewModel,
    private val month: YearMonth,
    private val requestedGeneration: Int,
) {
    suspend operator fun invoke() {
        try {
            val statistics = ChargeApi.fetchTurnoverStatistics(viewModel.repository, month)
            if (requestedGeneration != viewModel.requestId || month != viewModel.getMonth() || viewModel.isLoaded()) return
            viewModel.positiveTotal.value = statistics.income
            viewModel.negativeTotal.value = statistics.expenses
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never shown as a page error.
            throw e
        } catch (t: Exception) {
            if (requestedGeneration != viewModel.requestId || month != viewModel.getMonth()) return
            viewModel.pageFailure.value = viewModel.errorMessageOf(t, "统计暂时无法加载")
        } finally {
            // Only the current request may clear page loading, so a stale job cannot stop a newer
            // request's spinner.
            if (requestedGeneration == viewModel.requestId && month == viewModel.getMonth()) {
                viewModel.setPageLoading(false)
            }
        }
    }
}
