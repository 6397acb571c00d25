package cn.torvera.app.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import cn.torvera.app.ui.theme.AppColors

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun UnifiedAppBody(
    insets: PaddingValues,
    pageState: SaveableStateHolder,
    model: MainViewModel,
    phone: String,
    loggedIn: Boolean,
    page: String,
    onPageChange: (String) -> Unit,
    onLoginBack: () -> Unit,
    onLoginSchool: () -> Unit,
    onBack: () -> Unit,
    onCampus: (String) -> Unit,
    onFinishSetup: () -> Unit,
    onLoginLife: () -> Unit,
    onCodesBack: () -> Unit,
    selectedTab: Int,
    onTabChange: (Int) -> Unit,
    onOpenRecharge: () -> Unit,
    onFeatureBack: () -> Unit,
    onLogisticsLogin: () -> Unit,
    onLogout: () -> Unit,
    state: BalanceUiState,
    activity: Activity,
    pendingTab: Int?
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(insets)
            .consumeWindowInsets(insets)
            .background(AppColors.background, RectangleShape)
    ) {
        // Without an open page, the state is kept per tab.
        pageState.SaveableStateProvider(if (page.isEmpty()) "tab:$selectedTab" else page) {
            // Branch order matters: "camera" is checked before the login flag, so the scanner
            // opens even when logged out, and any other non-empty page falls to balance or
            // password by login state.
            when {
                page.isEmpty() -> Screen(
                    state = state,
                    selectedTab = selectedTab,
                    onTabChange = onTabChange,
                    onAccountCenter = onCampus,
                    onOpenRecharge = onOpenRecharge,
                    pendingTab = pendingTab
                )

                page == "camera" -> PaymentScannerScreen(onResult = model::onPaymentScanned)
                // Refresh forces both school and life account checks, as well as reloading fee
                // data.
                loggedIn -> BalanceScreen(state, onBack, onRefresh = {
                    model.refreshFeeData()
                    model.refreshAccountStatus(forceSchool = true, forceLife = true)
                })
                else -> PasswordPage(
                    phone,
                    model,
                    back = rememberRetainedCallback(onLoginBack),
                    schoolLogin = rememberRetainedCallback(onLoginSchool)
                )
            }
        }
    }
}
