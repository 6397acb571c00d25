/*
 * Wraps a text button so each tap first runs onClick and then reports an empty account string to
 * onAccountChange.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun TapClearButton(
    onClick: () -> Unit,
    onAccountChange: (String) -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    TextButton(onClick = { tapAndClear(onClick, onAccountChange) }, content = content)
}

private fun tapAndClear(onClick: () -> Unit, onAccountChange: (String) -> Unit) {
    onClick()
    // Runs after onClick, so the clear follows whatever onClick did.
    onAccountChange("")
}
