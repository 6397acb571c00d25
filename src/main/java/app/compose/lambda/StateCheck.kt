/*
 * A condition that holds while the tracker contains, at index, the interval currently stored in
 * ref.c.
 */
package app.compose.lambda

import app.modifier.Condition
import kotlin.jvm.internal.t_2

class StateCheck(
    val tracker: IntervalTracker,
    val ref: t_2,
    val index: Int,
) : Condition {
    override fun isMet(): Boolean {
        val interval = this.ref.c as Interval
        return this.tracker.contains(interval, this.index)
    }
}
