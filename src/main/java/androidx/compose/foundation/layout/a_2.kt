package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt and AspectRatioKt under their short name; paddings are dp values (defaults are 0). */
@Suppress("ClassName")
object a_2 {
    /** padding(all). */
    @JvmStatic fun i(m: Modifier, all: Number) = m.padding(all.toFloat().dp)

    /** padding(horizontal, vertical). */
    @JvmStatic fun j(m: Modifier, horizontal: Number, vertical: Number) =
        m.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** padding(horizontal, vertical) with defaults (0). */
    @JvmStatic fun k(m: Modifier, horizontal: Number, vertical: Number, mask: Int) = j(m, horizontal, vertical)

    /** padding(start, top, end, bottom) with defaults (0). */
    @JvmStatic fun l(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int) =
        m.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)

    /** PaddingValues(horizontal, vertical) with defaults; the callers give the horizontal one. */
    @JvmStatic fun a(mask: Int, horizontal: Number) = PaddingValues(horizontal = horizontal.toFloat().dp)

    /** aspectRatio. */
    @JvmStatic fun c(m: Modifier, ratio: Float) = m.aspectRatio(ratio)
}
