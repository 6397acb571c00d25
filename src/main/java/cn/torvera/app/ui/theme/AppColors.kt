package cn.torvera.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** One palette, in the order DarkColors and LightColors list their colours; [isDark] marks the dark one. */
data class AppColorSet(
    val background: Color,
    val card: Color,
    val solidSurface: Color,
    val textPrimary: Color,
    val accent: Color,
    val title: Color,
    val textSecondary: Color,
    val success: Color,
    val warning: Color,
    val danger: Color,
    val activeBg: Color,
    val surfaceVariant: Color,
    val border: Color,
    val isDark: Boolean,
) {
    /** Text on the accent: the theme's onPrimary, dark on the light dark-theme accent, light on the deep light-theme one. */
    val onAccent: Color get() = if (isDark) Color(0xFF2D3321) else Color(0xFFFFFCF4)
}

/**
 * The active palette ([LocalAppColors]) for composables. The `getX(composer, changed)` forms serve
 * callers that pass the composer explicitly (the composable getters' JVM names are moved aside for
 * them); they return the packed colour.
 */
@OptIn(InternalComposeApi::class)
object AppColors {
    /**
     * Every composable getter reads LocalAppColors through this. They work only during composition
     * and follow whichever palette is provided.
     */
    private val current: AppColorSet @Composable @ReadOnlyComposable get() = LocalAppColors.current

    /**
     * JvmName moves this getter off getBackground, because the explicit-composer getBackground
     * below would otherwise clash with it on the JVM.
     */
    @get:JvmName("currentBackground")
    val background: Color @Composable @ReadOnlyComposable get() = current.background
    @get:JvmName("currentCard")
    val card: Color @Composable @ReadOnlyComposable get() = current.card
    /**
     * No JvmName here, since no getSolidSurface function exists to clash with. The same holds for
     * danger and isDark.
     */
    val solidSurface: Color @Composable @ReadOnlyComposable get() = current.solidSurface
    @get:JvmName("currentTextPrimary")
    val textPrimary: Color @Composable @ReadOnlyComposable get() = current.textPrimary
    @get:JvmName("currentTextSecondary")
    val textSecondary: Color @Composable @ReadOnlyComposable get() = current.textSecondary
    @get:JvmName("currentAccent")
    val accent: Color @Composable @ReadOnlyComposable get() = current.accent
    @get:JvmName("currentOnAccent")
    val onAccent: Color @Composable @ReadOnlyComposable get() = current.onAccent
    @get:JvmName("currentBorder")
    val border: Color @Composable @ReadOnlyComposable get() = current.border
    val danger: Color @Composable @ReadOnlyComposable get() = current.danger
    val isDark: Boolean @Composable @ReadOnlyComposable get() = current.isDark

    /** The object itself, as the explicit-composer callers name it. */
    val INSTANCE: AppColors get() = this

    /**
     * consume reads the local straight from the passed composer. This lets the getX functions work
     * from plain Function2 and Function3 code.
     */
    private fun Composer.colors() = consume(LocalAppColors)

    /**
     * The changed argument is ignored. value is the packed ULong, and toLong keeps its bits
     * unchanged so callers can pass it as a colour Long.
     */
    fun getBackground(composer: Composer, changed: Int): Long = composer.colors().background.value.toLong()
    fun getCard(composer: Composer, changed: Int): Long = composer.colors().card.value.toLong()
    fun getTextPrimary(composer: Composer, changed: Int): Long = composer.colors().textPrimary.value.toLong()
    fun getTextSecondary(composer: Composer, changed: Int): Long = composer.colors().textSecondary.value.toLong()
    fun getAccent(composer: Composer, changed: Int): Long = composer.colors().accent.value.toLong()
    fun getOnAccent(composer: Composer, changed: Int): Long = composer.colors().onAccent.value.toLong()
    fun getBorder(composer: Composer, changed: Int): Long = composer.colors().border.value.toLong()
    /**
     * warning has no composable getter above, only this function.
     */
    fun getWarning(composer: Composer, changed: Int): Long = composer.colors().warning.value.toLong()
}
