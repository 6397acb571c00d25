/*
 * Routes callbacks from a text input to one TextInputState, with kind deciding what the incoming
 * value is cast to and what is done with it. Kinds 0 to 2 store layout coordinates, set the active
 * flag and collect the current layout result. Kind 3 reacts to an ImeAction code, and any other
 * kind takes a new field value. Every branch returns Unit except kind 2, which reports whether a
 * layout was present.
 */
package app.card.fetch

import androidx.compose.ui.platform.p2_2

class PageStateCallback(
    val owner: TextInputState,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = value as u1.p
                val layout = owner.currentLayout()
                // Without a current layout the coordinates are dropped.
                if (layout != null) {
                    layout.coordinates = coordinates
                }
                return Unit
            }
            1 -> {
                owner.activeState.value = value as Boolean
                return Unit
            }
            2 -> {
                val list = value as MutableList<Any?>
                // The result is appended only when a layout exists, and the Boolean tells the
                // caller whether anything was added.
                return if (owner.currentLayout() != null) {
                    list.add(owner.currentLayout()!!.result)
                    true
                } else {
                    false
                }
            }
            3 -> {
                val action = (value as j2.l_2).a
                val runner = owner.actionRunner
                // Codes 2 through 7 each call E() on the runner first, 0 and 1 skip it, and any
                // other code throws before any focus or keyboard step.
                if (action == 7) {
                    runner.E()
                } else if (action == 2) {
                    runner.E()
                } else if (action == 6) {
                    runner.E()
                } else if (action == 5) {
                    runner.E()
                } else if (action == 3) {
                    runner.E()
                } else if (action == 4) {
                    runner.E()
                } else if (action != 1 && action != 0) {
                    throw IllegalStateException("invalid ImeAction")
                }
                // Codes 6 and 5 then call c with 1 and 2 on the focus manager, and 7 asks the
                // keyboard controller to hide. A missing focus manager throws, while a missing
                // controller is skipped.
                if (action == 6) {
                    val focusManager = runner.h as f1.d_2?
                        ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                    (focusManager as f1.e_2).c(1)
                } else if (action == 5) {
                    val focusManager = runner.h as f1.d_2?
                        ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                    (focusManager as f1.e_2).c(2)
                } else if (action == 7) {
                    val controller = runner.f as p2_2?
                    if (controller != null) {
                        (controller as androidx.compose.ui.platform.q1_2).a.a.a(j2.w_2.HideKeyboard)
                    }
                }
                return Unit
            }
            else -> {
                val newValue = value as j2.u_2
                val text = newValue.a.c
                // Handle mode returns to None only when the text changes, so a new value with the
                // same text keeps the current handle mode.
                if (text != owner.text?.c) {
                    owner.handleMode.value = SelectionHandleState.None
                }
                owner.onValueChange(newValue)
                val scope = owner.recomposeScope
                val composition = scope.b
                if (composition != null) {
                    composition.o(scope, null)
                }
                return Unit
            }
        }
    }
}
