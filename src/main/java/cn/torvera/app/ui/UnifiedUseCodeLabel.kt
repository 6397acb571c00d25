package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button content labelled with the usage-code text only, with no icon.
 */
internal val UnifiedUseCodeLabel: @Composable RowScope.() -> Unit = {
    Text(
        "使用码",
    )
}
