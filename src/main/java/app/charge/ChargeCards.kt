package app.charge

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.school.ThemeWrapper

/** The student card's face: a box whose constraints place the pieces drawn in it. */
@Composable
internal fun PortraitCard(modifier: Modifier, alignment: Alignment?, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    // A null alignment falls back to TopStart, which is BoxWithConstraints' own default, so
    // callers can pass null to mean "not set" instead of naming an alignment.
    BoxWithConstraints(modifier, alignment ?: Alignment.TopStart) { content() }
}

/** ThemeWrapper.themedBackdrop for source-form callers (their content lambdas are ComposableLambdas): a full-width surface card with a faint outline. */
@Composable
internal fun themedBackdrop(content: @Composable ColumnScope.() -> Unit) =
    ThemeWrapper.themedBackdrop(Modifier, content as ComposableLambda, currentComposer, 0)
