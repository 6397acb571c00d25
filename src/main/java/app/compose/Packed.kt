@file:JvmName("Packed")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Compose calls whose Dp and Color parameters are inline classes, for the Java callers: sizes in dp, colours packed.

/** Modifier.size(size.dp). */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** RoundedCornerShape(radius.dp). */
fun roundedCornerShape(radius: Float) = RoundedCornerShape(radius.dp)

/** BorderStroke(width.dp, color). */
fun borderStroke(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))

/** ColorScheme.surface, packed. */
fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/** ColorScheme.outline, packed. */
fun outline(scheme: ColorScheme): Long = scheme.outline.value.toLong()
