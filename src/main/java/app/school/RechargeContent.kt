/*
 * Builds the scrollable recharge page from values the caller has already read: favourite dorms,
 * the dorm selector, any error with a retry button, and, when both a result and a dorm exist, the
 * dorm detail followed by either the result's block message or the purchase form. The class keeps
 * no state of its own. The quantity, agreement and confirm holders are the caller's MutableState
 * objects, passed straight to PurchaseFeeContent.
 */
package app.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.charge.themedBackdrop

/**
 * The plain vals are read on each invoke, so new values for amount, enabled, rules or result need
 * a new instance.
 */
class RechargeContent(
    private val viewModel: ElectricViewModel,
    private val result: ElectricResult?,
    private val dorm: DormLocation?,
    private val levelState: State<*>,
    private val quantityText: MutableState<String>,
    private val amount: Long?,
    private val enabled: Boolean,
    private val rules: ElectricRules?,
    private val minFen: Long,
    private val unitPrice: String,
    private val agreed: MutableState<*>,
    private val showConfirm: MutableState<*>
) {
    /**
     * Lays out favourites, the header, the error line and, once a result and dorm are both known,
     * the detail and form.
     */
    @Composable
    operator fun invoke() {
        // The scroll state is remembered, so the position survives recomposition. spacedBy puts
        // 20dp between every child, including the caption, each favourite row and the trailing
        // spacer.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            if (viewModel.getFavorites().isNotEmpty()) {
                Text("常用宿舍", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                // Both buttons in a row pass the same favourite to RemoveItemAction and differ
                // only in the last argument: 0 for the label and 1 for the icon.
                viewModel.getFavorites().forEach { favorite ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Disabled while a dorm loads so a favourite cannot change the selection
                        // under it.
                        TextButton(
                            onClick = RemoveItemAction(viewModel, favorite, 0),
                            modifier = Modifier.weight(1f),
                            enabled = !viewModel.isDormLoading()
                        ) { Text(favorite.describe()) }
                        IconButton(onClick = RemoveItemAction(viewModel, favorite, 1), content = PaymentLambdaCache.removeFavoriteIcon as @Composable () -> Unit)
                    }
                }
            }
            themedBackdrop { DormSelectorContent(viewModel, levelState, 0)(this, currentComposer, 0) }
            // The error line and its retry button appear only once the page has an error.
            viewModel.electricError.value?.let {
                Text(it, fontSize = 14.sp)
                TextButton(onClick = viewModel::refreshElectric) { PaymentLambdaCache.retryLabel(this, currentComposer, 0) }
            }
            // If either is null, for example a dorm chosen before any result arrives, only the
            // favourites, selector and error are shown.
            if (result != null && dorm != null) {
                themedBackdrop { DormInfoContent(result, viewModel, dorm)(this, currentComposer, 0) }
                // A blocked result shows its message in place of the form, so no amount can be
                // entered.
                if (result.blocked) Text(result.message, fontSize = 14.sp) else themedBackdrop {
                    // The form is rebuilt from the current values on each run. It receives the
                    // MutableState holders themselves, so any writes it makes reach the caller's
                    // state.
                    with(PurchaseFeeContent(
                        quantityText,
                        amount,
                        enabled,
                        rules,
                        minFen,
                        result,
                        unitPrice,
                        agreed,
                        showConfirm
                    )) { Content() }
                }
            }
            // Adds 16dp at the end of the scroll, on top of the 20dp gap before it.
            Spacer(Modifier.height(16.dp))
        }
    }
}
