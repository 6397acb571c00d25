/*
 * Lists one option per theme mode and marks the current one. A tap either dismisses the picker or
 * selects the tapped mode, passing along where the tap landed.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import cn.torvera.app.ui.theme.ThemeMode

@Composable
internal fun AppearancePickerOptions(
    currentMode: ThemeMode,
    onDismiss: () -> Unit,
    onSelect: (ThemeMode, Offset) -> Unit
) {
    Column {
        // Options appear in the declaration order of ThemeMode.
        for (mode in ThemeMode.entries) {
            AppearanceOption(mode, currentMode == mode) { pressPosition ->
                onModeSelected(currentMode, mode, onDismiss, onSelect, pressPosition)
            }
        }
    }
}

private fun onModeSelected(
    currentMode: ThemeMode,
    selected: ThemeMode,
    onDismiss: () -> Unit,
    onSelect: (ThemeMode, Offset) -> Unit,
    pressPosition: Offset
) {
    // Re-tapping the active mode only closes the picker and never calls onSelect; any other mode
    // goes to onSelect with its press position.
    if (currentMode == selected) onDismiss()
    else onSelect(selected, pressPosition)
}
