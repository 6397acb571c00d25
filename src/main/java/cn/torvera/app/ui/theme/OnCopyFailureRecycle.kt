/*
 * Frees a capture bitmap's pixels after a failed or cancelled copy.
 */
package cn.torvera.app.ui.theme

import android.graphics.Bitmap

@kotlin.jvm.JvmName("onCopyFailureRecycle")
internal fun onCopyFailureRecycle(bitmap: Bitmap) {
    bitmap.recycle()
}
