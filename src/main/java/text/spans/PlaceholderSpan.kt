/*
 * A replacement span that measures as zero width, copies the paint's font metrics into the line
 * metrics, and draws nothing. getSize records the metrics, sets laidOut and fills fm so the line
 * keeps the text's ascent, descent and leading. getHeight and getFontMetrics rely on getSize
 * having run first: before then, height is guarded by laidOut and fontMetrics is an uninitialized
 * lateinit.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan(
) : ReplacementSpan() {
  var width = 0
  private lateinit var fontMetrics: Paint.FontMetricsInt
  private var height = 0
  var laidOut = false

  fun getFontMetrics(): Paint.FontMetricsInt = fontMetrics
  /**
   * Throws until getSize has run at least once.
   */
  fun getHeight(): Int = if (!laidOut) throw IllegalStateException("PlaceholderSpan is not laid out yet.") else height

  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    // Set before the getHeight calls below, which would otherwise throw.
    laidOut = true

    val size = paint.textSize

    fontMetrics = paint.fontMetricsInt
    // Ascent is negative above the baseline, so descent must exceed it; equal values mean zero
    // line height and are rejected too.
    if (fontMetrics.descent <= fontMetrics.ascent) {
      throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
    }

    this.width = ceil(0f).toInt()
    this.height = ceil(0f).toInt()

    if (fm != null) {
      fm.ascent = getFontMetrics().ascent
      fm.descent = getFontMetrics().descent
      fm.leading = getFontMetrics().leading

      // If ascent is not smaller than negative height taken by replacement span, the span
      // might be cut off when rendered. In this case, make ascent the negative height of
      // replacement.
      if (fm.ascent > -getHeight()) {
        // With height 0, as set above, this fires only for a positive ascent, pulling it to 0,
        // while an ascent of -12 stays.
        fm.ascent = -getHeight()
      }
      // top and bottom widen so they still enclose the possibly adjusted ascent and descent.
      fm.top = min(getFontMetrics().top, fm.ascent)
      fm.bottom = max(getFontMetrics().bottom, fm.descent)
    }

    if (!laidOut) {
      throw IllegalStateException("PlaceholderSpan is not laid out yet.")
    }
    // The returned width, 0 here, is the horizontal space the layout reserves for the replaced
    // range.
    return width
  }

  override fun draw(
    canvas: Canvas,
    text: CharSequence?,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    // Nothing is painted; the span only occupies its measured space.
    return
  }
}
