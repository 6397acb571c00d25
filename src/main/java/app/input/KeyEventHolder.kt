/*
 * Wraps a KeyEvent so that equality, hashing and text all follow the wrapped event.
 */
package app.input

import android.view.KeyEvent

class KeyEventHolder(val event: KeyEvent) {
    override fun equals(other: Any?) = (other as? KeyEventHolder)?.event == event
    override fun hashCode() = event.hashCode()
    override fun toString() = "KeyEvent(nativeKeyEvent=$event)"
}
