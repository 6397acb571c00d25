package cn.torvera.app.ui

import androidx.compose.runtime.MutableState
import app.school.Bill

/** Opens the detail view for the tapped bill. */
internal class BillTapAction(
    private val tap: () -> Unit,
    private val bill: Bill,
    private val detailDelegate: MutableState<Bill?>,
) : () -> Unit {
    /**
     * Runs the shared tap callback before the detail state changes, so it sees the old selection.
     */
    override fun invoke() {
        tap()
        detailDelegate.value = bill
    }
}
