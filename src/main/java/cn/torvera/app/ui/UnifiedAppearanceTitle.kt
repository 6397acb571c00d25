/*
 * Holds a composable title lambda that shows one fixed text.
 */
package cn.torvera.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UnifiedAppearanceTitle: @Composable () -> Unit = {
    Text(
        "外观",
    )
}
