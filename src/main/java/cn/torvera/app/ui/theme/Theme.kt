/*
 * Chooses one of two fixed color sets from a ThemeMode, maps it onto a Material 3 color scheme,
 * and publishes it through LocalAppColors and MaterialTheme together. TorveRaTheme reads the mode
 * held in LocalThemeMode and hands it to TorveRaThemeSpecific. TorveRaThemeSpecific decides
 * between dark and light, builds the scheme and a serif-headline typography, then nests providers
 * so the content sees the app colors, the Material theme and a press indication tinted with the
 * accent.
 */
package cn.torvera.app.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

// Color sets for the dark and light palettes.
val DarkColors = AppColorSet(
    Color(0xFF24221C), Color(0xFF302D25),
    Color(0xFF353127), Color(0xFFEDE4D1),
    Color(0xFFC4C79C), Color(0xFFEDE4D1), Color(0xFFB8AC94),
    Color(0xFFA3BE8F), Color(0xFFD6B47D),
    Color(0xFFE4A08C), Color(0xFF424633),
    Color(0xFF3B372D), Color(0xFF514A3B),
    true,
)
/**
 * Both sets pass their arguments by position, so each slot must line up with the same slot in
 * DarkColors; the trailing flag is false here and true there.
 */
val LightColors = AppColorSet(
    Color(0xFFF6F3EB), Color(0xFFFFFDF8),
    Color(0xFFFFFDF8), Color(0xFF292F2B),
    Color(0xFF344E43), Color(0xFF292F2B), Color(0xFF777B71),
    Color(0xFF537051), Color(0xFF98632D),
    Color(0xFFA34636), Color(0xFFE8ECE3),
    Color(0xFFE8ECE3), Color(0xFFE4E3D8),
    false,
)

// Active color set, provided by TorveRaThemeSpecific. Defaults to the light set.
val LocalAppColors = staticCompositionLocalOf { LightColors }

// Holds the user's chosen theme mode; the default SYSTEM follows the OS.
val LocalThemeMode = compositionLocalOf { mutableStateOf(ThemeMode.SYSTEM) }

/** Applies the theme for the mode currently held in [LocalThemeMode]. */
@Composable
fun TorveRaTheme(content: @Composable () -> Unit) {
    // Reading .value during composition subscribes this call to the MutableState, so assigning a
    // new mode to it recomposes the theme.
    TorveRaThemeSpecific(LocalThemeMode.current.value, content)
}

/** Applies the light or dark palette for [mode]; SYSTEM follows the OS setting. */
@Composable
fun TorveRaThemeSpecific(mode: ThemeMode, content: @Composable () -> Unit) {
    // With LIGHT or DARK the OS setting is ignored. With SYSTEM and the OS in dark mode, dark is
    // true. This matches ThemeMode.resolve(isSystemInDarkTheme()) == DARK.
    val dark = mode == ThemeMode.DARK || (mode == ThemeMode.SYSTEM && isSystemInDarkTheme())
    // One flag picks both the color set and the scheme builder, so LocalAppColors and
    // MaterialTheme always agree.
    val set = if (dark) DarkColors else LightColors
    val scheme = if (dark) {
        // The two branches map the same roles from set. They differ only in their fixed onPrimary
        // color and in each builder's defaults for slots not set here.
        darkColorScheme(
            primary = set.accent,
            primaryContainer = set.activeBg,
            onPrimaryContainer = set.accent,
            secondaryContainer = set.activeBg,
            onSecondaryContainer = set.accent,
            background = set.background,
            surface = set.solidSurface,
            surfaceContainer = set.solidSurface,
            surfaceContainerHigh = set.solidSurface,
            surfaceContainerHighest = set.solidSurface,
            onPrimary = Color(0xFF2D3321),
            onSurface = set.textPrimary,
            onBackground = set.textPrimary,
            onSurfaceVariant = set.textSecondary,
            outline = set.border,
            outlineVariant = set.border,
            error = set.danger,
            secondary = set.textSecondary,
            surfaceVariant = set.surfaceVariant,
        )
    } else {
        lightColorScheme(
            primary = set.accent,
            primaryContainer = set.activeBg,
            onPrimaryContainer = set.accent,
            secondaryContainer = set.activeBg,
            onSecondaryContainer = set.accent,
            background = set.background,
            surface = set.solidSurface,
            surfaceContainer = set.solidSurface,
            surfaceContainerHigh = set.solidSurface,
            surfaceContainerHighest = set.solidSurface,
            onPrimary = Color(0xFFFFFCF4),
            onSurface = set.textPrimary,
            onBackground = set.textPrimary,
            onSurfaceVariant = set.textSecondary,
            outline = set.border,
            outlineVariant = set.border,
            error = set.danger,
            secondary = set.textSecondary,
            surfaceVariant = set.surfaceVariant,
        )
    }
    // The set is provided outside MaterialTheme, so the indication and the content both read the
    // same set that produced the scheme.
    CompositionLocalProvider(LocalAppColors provides set) {
        // With no keys, the default Typography is created once and kept; the copy below is rebuilt
        // from it on each recomposition.
        val base = remember { Typography() }
        // Tighter body sizes; headlines and the large title use the serif family.
        val typography = base.copy(
            bodyLarge = base.bodyLarge.copy(fontSize = 14.sp, lineHeight = 20.sp),
            bodyMedium = base.bodyMedium.copy(fontSize = 13.sp, lineHeight = 19.sp),
            bodySmall = base.bodySmall.copy(fontSize = 12.sp, lineHeight = 17.sp),
            headlineLarge = base.headlineLarge.copy(fontFamily = FontFamily.Serif),
            headlineMedium = base.headlineMedium.copy(fontFamily = FontFamily.Serif),
            headlineSmall = base.headlineSmall.copy(fontFamily = FontFamily.Serif),
            titleLarge = base.titleLarge.copy(fontFamily = FontFamily.Serif),
        )
        MaterialTheme(colorScheme = scheme, typography = typography) {
            // This provider sits inside MaterialTheme, so its LocalIndication overrides the one
            // MaterialTheme supplies to its content.
            CompositionLocalProvider(
                LocalIndication provides rememberPaperPressIndication(set.accent),
                content = content,
            )
        }
    }
}
