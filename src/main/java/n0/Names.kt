@file:Suppress("ClassName", "unused")

package n0

/** ColorScheme. */
typealias s0_2 = androidx.compose.material3.ColorScheme
/** ButtonColors. */
typealias q = androidx.compose.material3.ButtonColors
/** SwitchColors. */
typealias f4_2 = androidx.compose.material3.SwitchColors
