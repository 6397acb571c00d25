package cn.torvera.app.ui.theme

/**
 * The user's theme choice. SYSTEM follows the OS; LIGHT and DARK override it.
 * [restore] matches a saved value by `name`.
 */
enum class ThemeMode(val label: String) {
    SYSTEM("跟随系统"),
    LIGHT("浅色"),
    DARK("深色");

    /** The concrete dark/light answer given the OS's preference. */
    fun resolve(systemDark: Boolean): ThemeMode = when (this) {
        // SYSTEM never comes out of this call; the result is always LIGHT or DARK.
        SYSTEM -> if (systemDark) DARK else LIGHT
        LIGHT, DARK -> this
    }

    /**
     * Modes are matched by enum name rather than by label, so the display text can change without
     * breaking saved values.
     */
    companion object {
        /** Unknown tokens fall back to SYSTEM. */
        fun restore(saved: String): ThemeMode =
            entries.firstOrNull { it.name == saved } ?: SYSTEM
    }
}
