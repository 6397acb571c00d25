@file:Suppress("ClassName", "unused")

package b1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier. */
typealias o_2 = Modifier

/** Modifier.Companion: a = the empty modifier every chain starts from. */
object l_2 {
    @JvmField val a: Modifier = Modifier
}

/** Alignment.Companion's fields, lettered by declaration order. */
object b_2 {
    @JvmField val c = Alignment.TopEnd
    @JvmField val h = Alignment.BottomCenter
    @JvmField val j = Alignment.Top
    @JvmField val k = Alignment.CenterVertically
    @JvmField val m = Alignment.Start
    @JvmField val n = Alignment.CenterHorizontally
}
