/*
 * Supplies the row-scoped text label that UnifiedPendingOpenButton passes to its button.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UnifiedContinueOrderLabel: @Composable RowScope.() -> Unit = {
    Text(
        "继续原订单",
    )
}
