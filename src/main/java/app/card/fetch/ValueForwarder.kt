/*
 * Adapts a SelectionHandler to a one-argument callback. Kind 0 passes the value's offset to
 * onPress, and any other kind passes a delta computed from the change to onDrag, then calls a() on
 * the change.
 */
package app.card.fetch

class ValueForwarder(
    val target: SelectionHandler,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val offset = (value as g1.c_2).a
                target.onPress(offset)
            }
            else -> {
                val change = value as r1.s_2
                val delta = r1.q.f(change, false)
                target.onDrag(delta)
                change.a()
            }
        }
    }
}
