/*
 * Computes horizontal corrections for ellipsized lines of an Android text Layout whose content
 * overflows the layout box. One method handles left-to-right lines that start left of zero, and
 * the other handles right-to-left lines whose right edge passes the layout width. Each adds the
 * measured width of the ellipsis character to the span between the ellipsis start and the
 * overflowing edge. It then places that width in the middle or flush against the edge, depending
 * on the paragraph alignment mapping. Any other line gets 0.
 */
package app.charge;

import android.graphics.Paint;
import android.text.Layout;
import textlayout.LayoutDefaults;
import textlayout.LayoutState;
import textstyle.AlignmentMappings;

public abstract class EllipsisOffsets {
   public static final float getStartEllipsisOffset(Layout text, int line, Paint paint) {
      float lineLeft = text.getLineLeft(line);
      LayoutState layoutState = LayoutDefaults.STATE;
      if (text.getEllipsisCount(line) > 0 && text.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
         int lineStart = text.getLineStart(line);
         float ellipsisX = text.getPrimaryHorizontal(text.getEllipsisStart(line) + lineStart) - lineLeft;
         float visibleWidth = paint.measureText("\u2026") + ellipsisX;
         Layout.Alignment alignment = text.getParagraphAlignment(line);
         float shift;
         float offset;
         // Mapping value 1 halves the free space, and every other alignment, including null mapped
         // to -1, uses all of it. Example: width 100, lineLeft -20, the ellipsis start at x 50 and
         // an ellipsis 10 wide give visibleWidth 80. The result is then 20 + 20 = 40, or 10 + 20 =
         // 30 for case 1.
         if ((alignment == null ? -1 : AlignmentMappings.$EnumSwitchMapping$0[alignment.ordinal()]) == 1) {
            shift = Math.abs(lineLeft);
            offset = (text.getWidth() - visibleWidth) / 2.0F;
         } else {
            shift = Math.abs(lineLeft);
            offset = text.getWidth() - visibleWidth;
         }

         return offset + shift;
      }

      return 0.0F;
   }

   public static final float getEndEllipsisOffset(Layout text, int line, Paint paint) {
      LayoutState layoutState = LayoutDefaults.STATE;
      if (text.getEllipsisCount(line) > 0) {
         int direction = text.getParagraphDirection(line);
         if (direction == -1 && text.getWidth() < text.getLineRight(line)) {
            int lineStart = text.getLineStart(line);
            float ellipsisX = text.getPrimaryHorizontal(text.getEllipsisStart(line) + lineStart);
            float ellipsisWidth = text.getLineRight(line) - ellipsisX;
            float visibleWidth = paint.measureText("\u2026") + ellipsisWidth;
            Layout.Alignment alignment = text.getParagraphAlignment(line);
            float shift;
            float offset;
            if ((alignment != null ? AlignmentMappings.$EnumSwitchMapping$0[alignment.ordinal()] : -1) == 1) {
               shift = text.getWidth() - text.getLineRight(line);
               offset = (text.getWidth() - visibleWidth) / 2.0F;
            } else {
               shift = text.getWidth() - text.getLineRight(line);
               offset = text.getWidth() - visibleWidth;
            }

            // shift is negative here because lineRight exceeds the width. With width 100,
            // lineRight 120 and offset 20, the result is -20 - 20 = -40.
            return shift - offset;
         }
      }

      return 0.0F;
   }
}
