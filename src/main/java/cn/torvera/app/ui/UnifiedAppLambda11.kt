/*
 * Supplies the text "Close" as content for a row-scoped button.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UnifiedAppLambda11: @Composable RowScope.() -> Unit = {
    Text(
        "关闭",
    )
}
