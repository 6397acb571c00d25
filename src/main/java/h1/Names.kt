@file:Suppress("ClassName", "unused")

package h1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap

/** SolidColor. */
typealias j0 = SolidColor

/** Color's companion fields and copy: b = Black, c = White, b(alpha, color) = color.copy(alpha) as a packed value. */
object s_2 {
    val b = Color.Black
    val c = Color.White
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** ColorKt and RectangleShapeKt: c = Color(argb) packed, a = RectangleShape. */
object d0_2 {
    @JvmField val a = RectangleShape
    @JvmStatic fun c(argb: Long): Long = Color(argb).value.toLong()
}

/** AndroidImageBitmap (internal): the ImageBitmap over an android Bitmap, i.e. asImageBitmap(). */
fun f_2(bitmap: android.graphics.Bitmap): androidx.compose.ui.graphics.ImageBitmap = bitmap.asImageBitmap()
