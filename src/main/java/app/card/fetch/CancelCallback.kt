/*
 * Adapts a SelectionHandler to a no-argument callback, where kind 0 calls onStop and any other
 * kind calls onCancel.
 */
package app.card.fetch

class CancelCallback(
    val target: SelectionHandler,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                target.onStop()
            }
            else -> {
                target.onCancel()
            }
        }
    }
}
