package app.charge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The student card's face: a box whose constraints place the pieces drawn in it. */
@Composable
internal fun PortraitCard(modifier: Modifier, alignment: Alignment?, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    BoxWithConstraints(modifier, alignment ?: Alignment.TopStart) { content() }
}

/** Source form of ThemeWrapper.themedBackdrop: a full-width surface card with a faint outline. */
@Composable
internal fun themedBackdrop(content: @Composable () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Surface(Modifier.fillMaxWidth(), RoundedCornerShape(16.dp), colors.surface, border = BorderStroke(0.65.dp, colors.outline)) {
        Column(Modifier.padding(16.dp)) { content() }
    }
}
