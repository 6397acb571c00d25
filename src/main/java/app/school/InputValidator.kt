/*
 * Writes an input value into a shared MutableState, with the check chosen by kind: numeric text
 * for 0, a Boolean for 1, and unchanged text otherwise.
 */
package app.school

import androidx.compose.runtime.MutableState

class InputValidator(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val next = value as String
                // Accepts at most 8 characters made of digits and dots.
                if ((next.length <= 8) && (next.all { it.isDigit() || (it == '.') })) {
                    state.value = next
                }
                Unit
            }

            1 -> {
                val flag = value as Boolean
                state.value = flag
                Unit
            }

            else -> {
                val text = value as String
                state.value = text
                Unit
            }
        }
    }
}
