/*
 * Runs one suspending animation, and mode picks its kind. Mode 0 scrolls a ScrollState by value as
 * a relative offset, mode 1 animates a SheetState under the sheet's mutex, and any other mode
 * animates an Animator to value with the shared motion spec. The target must match the mode, or
 * the cast throws ClassCastException.
 */
package app.compose.lambda

import androidx.compose.ui.platform.m3_2
import app.animation.Animator
import app.coroutines.Coroutines
import app.foundation.Priority
import app.gestures.ScrollExtensions
import app.material.MotionDefaults
import app.scroll.ScrollState
import app.sheet.SheetAnimation
import app.sheet.SheetState

class AnimationCoroutine(val target: Any, val value: Float, val mode: Int) {
    suspend fun run() {
        when (this.mode) {
            0 -> {
                val scrollState = this.target as ScrollState
                ScrollExtensions.animateScrollBy(scrollState.state, this.value)
            }
            1 -> {
                val sheetState = this.target as SheetState
                val mutex = sheetState.mutex
                val animation = SheetAnimation(sheetState, this.value, null)
                Coroutines.coroutineScope(m3_2(Priority.Default, mutex, animation, null))
            }
            else -> {
                val animator = this.target as Animator
                val spec = MotionDefaults.animationSpec
                Animator.animateTo(animator, this.value, spec)
            }
        }
    }
}
