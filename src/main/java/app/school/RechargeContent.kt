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
 * Holds the state for the recharge screen so the composable body can be invoked without passing
 * each value again.
 */
class RechargeContent(
    private val viewModel: ElectricViewModel,
    private val status: ElectricResult?,
    private val selectedPlan: DormLocation?,
    private val headerState: State<*>,
    private val amountState: MutableState<String>,
    private val amount: Long?,
    private val enabled: Boolean,
    private val formState: ElectricRules?,
    private val balance: Long,
    private val message: String,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>
) {
    /**
     * Lays out favourites, the header, the error line and, once a status and dorm are both known,
     * the detail and form.
     */
    @Composable
    operator fun invoke() {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            if (viewModel.getFavorites().isNotEmpty()) {
                Text("常用宿舍", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                viewModel.getFavorites().forEach { dorm ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Disabled while the popup is visible so a favourite cannot change the
                        // selection under it.
                        TextButton(
                            onClick = RemoveItemAction(viewModel, dorm, 0),
                            modifier = Modifier.weight(1f),
                            enabled = !viewModel.isPopupVisible()
                        ) { Text(dorm.describe()) }
                        IconButton(onClick = RemoveItemAction(viewModel, dorm, 1), content = PaymentLambdaCache.cachedLambdaA as @Composable () -> Unit)
                    }
                }
            }
            themedBackdrop { DormSelectorContent(viewModel, headerState, 0)(this, currentComposer, 0) }
            // The error line and its retry button appear only once the page has an error.
            viewModel.roomName.value?.let {
                Text(it, fontSize = 14.sp)
                TextButton(onClick = viewModel::refreshElectric) { PaymentLambdaCache.cachedLambdaB(this, currentComposer, 0) }
            }
            // Detail and form need both a result and a selected dorm; if either is null, neither
            // is shown.
            if (status != null && selectedPlan != null) {
                themedBackdrop { DormInfoContent(status, viewModel, selectedPlan)(this, currentComposer, 0) }
                // A blocked status shows its message in place of the form, so no amount can be
                // entered.
                if (status.blocked) Text(status.message, fontSize = 14.sp) else themedBackdrop {
                    with(PurchaseFeeContent(
                        amountState,
                        amount,
                        enabled,
                        formState,
                        balance,
                        status,
                        message,
                        errorState,
                        loadingState
                    )) { Content() }
                }
            }
            // Leaves space at the end of the scrolled content.
            Spacer(Modifier.height(16.dp))
        }
    }
}
