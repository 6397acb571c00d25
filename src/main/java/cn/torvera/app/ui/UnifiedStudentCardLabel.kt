package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button content that reads as loading the electronic student card.
 */
internal val UnifiedStudentCardLabel: @Composable RowScope.() -> Unit = {
    Text(
        "加载电子学生卡",
    )
}
