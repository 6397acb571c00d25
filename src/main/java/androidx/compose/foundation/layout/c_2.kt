package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** SizeKt under its short name; sizes are dp values. */
@Suppress("ClassName")
object c_2 {
    /** fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction). */
    @JvmStatic fun d(m: Modifier, fraction: Float) = m.fillMaxWidth(fraction)

    /** size. */
    @JvmStatic fun k(m: Modifier, size: Number) = m.size(size.toFloat().dp)

    /** width. */
    @JvmStatic fun n(m: Modifier, width: Number) = m.width(width.toFloat().dp)

    /** height. */
    @JvmStatic fun f(m: Modifier, height: Number) = m.height(height.toFloat().dp)

    /** heightIn(min, max); bit 1 of the mask leaves max unspecified. */
    @JvmStatic fun h(m: Modifier, min: Number, max: Number, mask: Int) =
        m.heightIn(min.toFloat().dp, if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp)

    /** widthIn(max = width). */
    @JvmStatic fun o(m: Modifier, max: Number) = m.widthIn(max = max.toFloat().dp)
}
