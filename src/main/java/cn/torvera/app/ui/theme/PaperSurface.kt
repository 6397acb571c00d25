package cn.torvera.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.unit.dp
import kotlin.random.Random

/**
 * Fills with the page color and overlays a fixed, seeded grain of faint ink
 * dots (about one per 20dp square, at most 480). The dot layout is cached
 * until the size or the colors change.
 */
@Composable
fun Modifier.paperBackground(): Modifier {
    val paper = AppColors.background
    val ink = AppColors.textPrimary
    val isDarkPalette = AppColors.isDark
    val paperGrainPainter: CacheDrawScope.() -> DrawResult = remember(paper, ink, isDarkPalette) {
        {
            // Grain spacing is 20dp converted to pixels, so the dot density per dp stays the same
            // on every screen density.
            val grainStepPx = 20f * density
            // A fixed seed gives the same dot layout on every rebuild, so the grain never shimmers
            // when the cache is recomputed.
            val rng = Random(417)
            val maxDots = 480
            // One dot per step square, capped at 480. Example: a 360x800dp area at density 2 is
            // 720x1600px over 40px steps, giving 720 dots, so it is clamped to 480.
            val dotCount = ((
                size.width * size.height / (grainStepPx * grainStepPx)
            ).toInt()).coerceIn(0, maxDots)
            val dots = List(dotCount) {
                Offset(
                    rng.nextFloat() * size.width,
                    rng.nextFloat() * size.height,
                )
            }
            onDrawBehind {
                drawRect(paper)
                drawPoints(
                    points = dots,
                    pointMode = PointMode.Points,
                    color = ink.copy(alpha = if (isDarkPalette) 0.028f else 0.035f),
                    strokeWidth = 0.5.dp.toPx(),
                )
            }
        }
    }

    return drawWithCache(paperGrainPainter)
}
