/*
 * Copies the position of each press on an interaction source into caller-owned state, for a click
 * handler to read afterward.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Keeps the position of the latest press.
@androidx.compose.runtime.Composable
internal fun AppearanceOptionPressCollector(
    interactionSource: InteractionSource,
    press: MutableState<Offset>
) {
    // Keyed on the source, so passing a different source restarts collection.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) {
                // Release and cancel events leave the value unchanged.
                press.value = interaction.pressPosition
            }
        }
    }
}
