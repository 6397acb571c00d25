package cn.torvera.app.ui.theme

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Consumes every pointer event so the UI underneath cannot be touched during the reveal.
internal suspend fun AwaitPointerEventScope.collectRevealFrames() {
    // Never returns by itself and ends only when the pointerInput coroutine is cancelled.
    while (true) {
        awaitPointerEvent().changes.forEach { it.consume() }
    }
}
