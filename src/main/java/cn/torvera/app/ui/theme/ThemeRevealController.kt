package cn.torvera.app.ui.theme

import androidx.compose.ui.geometry.Offset

/**
 * Hooks for switching the theme with a reveal:
 *   - [toggle] switches the theme, revealing from the given origin.
 *   - [select] switches to the given mode, revealing from the given origin.
 *   - [transitioning] is true while a switch is running.
 * The defaults do nothing.
 */
data class ThemeRevealController(
    val toggle: (originLocal: Offset?) -> Unit = { },
    val select: (target: ThemeMode, originLocal: Offset?) -> Unit = { _, _ -> },
    val transitioning: Boolean = false,
)
