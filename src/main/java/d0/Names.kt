@file:Suppress("ClassName", "unused")

package d0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape. */
typealias d_2 = RoundedCornerShape

/** RoundedCornerShapeKt: a = RoundedCornerShape(radius in dp). */
object e_2 {
    @JvmStatic fun a(radius: Number) = RoundedCornerShape(radius.toFloat().dp)
}
