/*
 * Reads the current scroll position of a ScrollState as one float, so it can serve as a lazily
 * evaluated result.
 */
package app.compose.lambda

import app.functions.ResultProvider
import app.scroll.ScrollState
import app.snapshot.IntState
import kotlin.jvm.internal.Lambda

class PositionCalculator(
    val flag: ScrollState,
    val mode: Int,
) : Lambda<Any?>(0), ResultProvider<Any?> {
    // Position in scroll units: 500 per item index plus the offset within the item.
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                val scrollState = this.flag.state
                // The state is read on every invoke, so the result reflects the position at call
                // time.
                val offset = (scrollState.position.offset as IntState).intValue()
                return ((scrollState.position.index as IntState).intValue() * 500 + offset).toFloat()
            }
            else -> {
                val listState = this.flag.state
                // In the other mode 100 is added while the list can still scroll forward: index 2
                // with offset 30 gives 1030, or 1130 when forward scrolling is possible.
                return if (listState.canScrollForward()) {
                    val offset = (listState.position.offset as IntState).intValue()
                    ((listState.position.index as IntState).intValue() * 500 + offset).toFloat() + 100
                } else {
                    val offset = (listState.position.offset as IntState).intValue()
                    ((listState.position.index as IntState).intValue() * 500 + offset).toFloat()
                }
            }
        }
    }
}
