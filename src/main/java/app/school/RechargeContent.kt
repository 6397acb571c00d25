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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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
    private val formState: ElectricFormState,
    private val balance: Long,
    private val message: String,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    /**
     * Lays out favourites, the header, the month line and, once a status and dorm are both known,
     * the detail and form.
     */
    @Composable
    operator fun invoke() {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            if (viewModel.favorites.isNotEmpty()) {
                Text("常用宿舍", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                viewModel.favorites.forEach { dorm ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Disabled while the popup is visible so a favourite cannot change the
                        // selection under it.
                        TextButton(
                            onClick = { viewModel.selectFavorite(dorm) },
                            modifier = Modifier.weight(1f),
                            enabled = !viewModel.popupVisible
                        ) { DormLabel(dorm) }
                        IconButton(onClick = { viewModel.removeFavorite(dorm) }) { RemoveFavoriteIcon() }
                    }
                }
            }
            SectionCard { ChargeHeader(viewModel, headerState) }
            // The month line and refresh button appear only once a month value exists.
            viewModel.month?.let {
                Text(it, fontSize = 14.sp)
                TextButton(onClick = viewModel::refreshElectric) { RefreshLabel() }
            }
            // Detail and form need both a result and a selected dorm; if either is null, neither
            // is shown.
            if (status != null && selectedPlan != null) {
                SectionCard { ChargeDetail(status, viewModel, selectedPlan) }
                // A blocked status shows its message in place of the form, so no amount can be
                // entered.
                if (status.blocked) Text(status.message, fontSize = 14.sp) else SectionCard {
                    ChargeForm(
                        amountState,
                        amount,
                        enabled,
                        formState,
                        balance,
                        status,
                        message,
                        errorState,
                        loadingState
                    )
                }
            }
            // Leaves space at the end of the scrolled content.
            Spacer(Modifier.height(16.dp))
        }
    }
}
