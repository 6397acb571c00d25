/*
 * Blocks all pointer input until its pointer input is cancelled.
 */
package cn.torvera.app.ui.theme

import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun runRevealBlock(scope: PointerInputScope) {
    scope.awaitPointerEventScope {
        collectRevealFrames()
    }
}
