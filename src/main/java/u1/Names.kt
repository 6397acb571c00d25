@file:Suppress("ClassName", "unused")

package u1

/** MeasurePolicy. */
typealias f0_2 = androidx.compose.ui.layout.MeasurePolicy
/** LayoutCoordinates. */
typealias p = androidx.compose.ui.layout.LayoutCoordinates
