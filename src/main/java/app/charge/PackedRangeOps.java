/*
 * Adjusts a range packed into a long so that it stays consistent after another range of positions
 * is deleted, and repacks the result through RangeFactory.
 */
package app.charge;

import textrange.PackedRange;

public abstract class PackedRangeOps {
   public static final long subtractRange(long range, long removed) {
      int start = PackedRange.start(range);
      int end = PackedRange.end(range);
      // When the two ranges overlap, the covered part is cut out; for example, [10,20) minus
      // [8,12) gives [8,16). A range lying wholly after removed shifts left by removed's length,
      // so [10,20) minus [2,5) gives [7,17). A range lying wholly before removed stays as it is.
      if (PackedRange.start(removed) < PackedRange.end(range) && PackedRange.start(range) < PackedRange.end(removed)) {
         if (PackedRange.start(removed) <= PackedRange.start(range) && PackedRange.end(range) <= PackedRange.end(removed)) {
            end = PackedRange.start(removed);
            start = end;
         } else if (PackedRange.start(range) <= PackedRange.start(removed) && PackedRange.end(removed) <= PackedRange.end(range)) {
            end -= PackedRange.length(removed);
         } else if (start < PackedRange.end(removed) && PackedRange.start(removed) <= start) {
            start = PackedRange.start(removed);
            end -= PackedRange.length(removed);
         } else {
            end = PackedRange.start(removed);
         }
      } else if (end > PackedRange.start(removed)) {
         start -= PackedRange.length(removed);
         end -= PackedRange.length(removed);
      }

      return RangeFactory.create(start, end);
   }
}
