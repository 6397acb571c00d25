/*
 * Supplies a row-scoped button label that contains one fixed text and nothing else.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UnifiedCloseLabel: @Composable RowScope.() -> Unit = {
    Text(
        "关闭",
    )
}
