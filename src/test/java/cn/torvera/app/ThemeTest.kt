package cn.torvera.app

import cn.torvera.app.ui.theme.ThemeRevealGeometry
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeTest {
    /** The reveal circle must reach the corner farthest from the tap, wherever the tap is. */
    @Test
    fun revealRadiusReachesFarthestCorner() {
        // In a 400×300 area, a corner tap reaches the opposite corner at sqrt(400²+300²) = 500. A
        // centre tap reaches every corner at sqrt(200²+150²) = 250.
        assertEquals(500f, ThemeRevealGeometry.radius(400f, 300f, 0f, 0f), 0.01f)
        assertEquals(500f, ThemeRevealGeometry.radius(400f, 300f, 400f, 300f), 0.01f)
        assertEquals(250f, ThemeRevealGeometry.radius(400f, 300f, 200f, 150f), 0.01f)
    }
}
