/*
 * A one-argument callback whose mode picks the behavior: key lookup, point copy or progress
 * semantics. Each works on the value the provider returns at call time.
 */
package app.compose.lambda

import app.functions.Action1
import app.functions.ResultProvider
import app.geometry.Point
import app.ranges.FloatRange
import app.scroll.ItemKeys
import app.semantics.ProgressRange
import app.semantics.SemanticsProperties
import app.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class ValueMapper(
    val provider: ResultProvider<Any?>,
    val mode: Int,
) : Lambda<Any?>(1), Action1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Index of the first item whose key equals the argument, or -1.
                val keys = this.provider.invoke() as ItemKeys
                val count = keys.count()
                var index = 0
                while (index < count) {
                    // Keys are compared with equals, so duplicate keys resolve to the first match,
                    // and an empty key list returns -1 at once.
                    if (keys.keyAt(index) == receiver) {
                        return index
                    }
                    index++
                }
                return -1
            }
            1 -> {
                val range = this.provider.invoke() as Point
                // Returns a new Point built from the packed value instead of the provided
                // instance.
                return Point(range.packed)
            }
            else -> {
                val semanticsReceiver = receiver as SemanticsPropertyReceiver
                // Progress is reported against the fixed range 0 to 1.
                val progress = ProgressRange((this.provider.invoke() as Number).toFloat(), FloatRange(0.0f, 1.0f))
                SemanticsProperties.Progress.setValue(semanticsReceiver, progress)
                return Unit
            }
        }
    }
}
