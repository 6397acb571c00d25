@file:Suppress("ClassName", "unused")

package i2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Companion: h = Medium, i = SemiBold, j = Bold. */
object k_2 {
    @JvmField val h = FontWeight.Medium
    @JvmField val i = FontWeight.SemiBold
    @JvmField val j = FontWeight.Bold
}

/** FontFamily.Companion: d = Monospace (the use-code digits). */
object p {
    @JvmField val d = FontFamily.Monospace
}
