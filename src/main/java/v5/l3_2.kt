package v5

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** foundation BorderStrokeKt: a = BorderStroke(width in dp, packed color). */
@Suppress("ClassName")
object l3_2 {
    @JvmStatic fun a(width: Number, color: Long) = BorderStroke(width.toFloat().dp, Color(color.toULong()))
}
