/*
 * A leading-margin span that reserves no width but, while drawing, shifts the canvas horizontally
 * on the layout's final line when that line is ellipsized. The shift is the sum of the start and
 * end paddings LayoutPaddings reports for that line.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

import text.layout.LayoutDefaults

import app.charge.LayoutPaddings

/**
 * Translates the canvas of an ellipsized last line by that line's start and end paddings.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
  override fun drawLeadingMargin(
    canvas: Canvas?, paint: Paint?, x: Int, dir: Int,
    top: Int, baseline: Int, bottom: Int,
    text: CharSequence, start: Int, end: Int,
    first: Boolean, layout: Layout?
  ) {
    layout ?: return
    paint ?: return

    val currentLine = layout.getLineForOffset(start)
    // The line is found from the span's start offset, and only the layout's final line goes on.
    if (currentLine != layout.lineCount - 1) {
      // Not the last line.
      return
    }

    val defaults = LayoutDefaults.DEFAULT
    if (layout.getEllipsisCount(currentLine) <= 0) {
      // There's no ellipsis.
      return
    }

    val startPadding = LayoutPaddings.startPadding(layout, currentLine, paint)
    val finalMargin = LayoutPaddings.endPadding(layout, currentLine, paint) + startPadding
    // Zero total padding leaves the canvas untouched.
    if (finalMargin == 0f) return

    canvas!!.translate(finalMargin, 0f)
  }

  /**
   * Zero means no margin space is reserved; the span acts only in drawLeadingMargin.
   */
  override fun getLeadingMargin(first: Boolean): Int = 0
}
