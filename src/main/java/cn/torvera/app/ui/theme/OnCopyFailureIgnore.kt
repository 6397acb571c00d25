package cn.torvera.app.ui.theme

/**
 * This is the cancellation handler for a null result, which holds no resource.
 */
@kotlin.jvm.JvmName("onCopyFailureIgnore")
internal fun onCopyFailureIgnore(cause: Throwable) {
    // Nothing to release; the bitmap was already recycled.
}
