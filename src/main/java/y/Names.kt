@file:Suppress("ClassName", "unused")

package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** RowScope. */
typealias v0_2 = androidx.compose.foundation.layout.RowScope
/** ColumnScope. */
typealias u_2 = androidx.compose.foundation.layout.ColumnScope

/** Arrangement's fields: a = Start, c = Top (the Row and Column defaults), e = SpaceBetween. */
object j_2 {
    @JvmField val a = Arrangement.Start
    @JvmField val c = Arrangement.Top
    @JvmField val e = Arrangement.SpaceBetween
}

/** Arrangement.spacedBy(space in dp). */
fun g(space: Number) = Arrangement.spacedBy(space.toFloat().dp)
