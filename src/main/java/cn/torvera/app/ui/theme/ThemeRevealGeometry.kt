package cn.torvera.app.ui.theme

import kotlin.math.hypot
import kotlin.math.max

/** Geometry of the circular theme reveal. */
object ThemeRevealGeometry {
    /** Radius of the circle centred at ([x], [y]) that just covers a [width] x [height] surface: the distance to its farthest corner. */
    fun radius(width: Float, height: Float, x: Float, y: Float): Float =
        hypot(max(x, width - x), max(y, height - y))
}
