/*
 * Shows a fixed row-scoped text in AppColors.danger instead of the default content color.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.torvera.app.ui.theme.AppColors

internal val UnifiedLogoutLabel: @Composable RowScope.() -> Unit = {
    Text(
        "退出登录",
        color = AppColors.danger,
    )
}
