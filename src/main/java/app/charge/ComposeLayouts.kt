/*
 * Lays out the given composable content with ContainerMeasurePolicy, applying the caller's
 * modifier.
 */
package app.charge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.layout.ContainerMeasurePolicy

@Composable
fun ThemedContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = ContainerMeasurePolicy)
}
