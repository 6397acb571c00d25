/*
 * Shows three account rows separated by faint dividers. Each row shows whether its account is
 * logged in. Tapping a row passes a fixed key ("school", "life" or "logistics") to onSelectCenter,
 * so the caller can open the matching account center.
 */
package cn.torvera.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.School
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import cn.torvera.app.ui.theme.AppColors

@Composable
internal fun AccountPageSettings(
    school: Boolean,
    schoolExpired: Boolean,
    onSelectCenter: (String) -> Unit,
    life: Boolean,
    logisticsLoggedIn: Boolean,
) {
    // Only this school row takes an expired flag; the other two rows show just logged in or not.
    AccountRow(
        title = "学校账号",
        subtitle = "付款码 · 余额 · 账单 · 电费",
        icon = Icons.Outlined.School,
        loggedIn = school,
        expired = schoolExpired,
        onClick = { onSelectCenter("school") }
    )
    HorizontalDivider(color = AppColors.border.copy(alpha = 0.5f))
    AccountRow(
        title = "趣智校园",
        subtitle = "饮水机 · 吹风机使用码",
        icon = AppIcons.DirectionsRun,
        loggedIn = life,
        onClick = { onSelectCenter("life") }
    )
    HorizontalDivider(color = AppColors.border.copy(alpha = 0.5f))
    AccountRow(
        title = "趣智热水后勤",
        subtitle = "洗澡使用码",
        icon = AppIcons.AccountBalanceWallet,
        loggedIn = logisticsLoggedIn,
        onClick = { onSelectCenter("logistics") }
    )
}
