@file:Suppress("ClassName", "unused")
@file:JvmName("ColorSchemeFields")

package n0

/** ColorScheme. */
typealias s0_2 = androidx.compose.material3.ColorScheme
/** ButtonColors. */
typealias q = androidx.compose.material3.ButtonColors
/** SwitchColors. */
typealias f4_2 = androidx.compose.material3.SwitchColors

// ColorScheme's colour fields under their short letters (declaration index in material3 1.2.1), packed.

/** onSurfaceVariant. */
val androidx.compose.material3.ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
/** background. */
val androidx.compose.material3.ColorScheme.n: Long get() = background.value.toLong()
/** surface. */
val androidx.compose.material3.ColorScheme.p: Long get() = surface.value.toLong()
/** outline. */
val androidx.compose.material3.ColorScheme.A: Long get() = outline.value.toLong()
