package cn.torvera.app.ui.theme

/**
 * This is the cancellation handler after a rejected copy request, which holds no resource.
 */
internal fun onCaptureCancelIgnore(cause: Throwable) {
            // Nothing to release; the bitmap was already recycled.
        }
