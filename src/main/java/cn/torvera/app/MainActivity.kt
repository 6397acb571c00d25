/*
 * Starts the app's screen with content drawn behind transparent system bars, after logging,
 * preferences and network settings are loaded on the IO dispatcher. Compose content is set only
 * once that work has finished, so the saved theme mode read from PrefsHelper is ready. The theme
 * host gets the current mode and a callback that saves changes. Each composition inside the host
 * pushes the theme's background and bar icon style to the window.
 */
package cn.torvera.app

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.school.ElectricViewModel
import cn.torvera.app.api.NetworkModule
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.ui.UnifiedApp
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.ui.theme.CircularRevealThemeHost
import cn.torvera.app.ui.theme.LocalThemeWindowDark
import cn.torvera.app.ui.theme.ThemeMode
import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw under the status and navigation bars. The bars are made transparent so
        // that content shows through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        run {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }

        // This coroutine resumes on the main thread after withContext returns, so setContent runs
        // on the main thread and only after initialization.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                AppLogger.init(this@MainActivity)
                PrefsHelper.init(this@MainActivity)
                NetworkModule.restoreFromPrefs()
            }
            setContent {
                // remember keeps one mode state across recompositions instead of rereading
                // preferences each time.
                val themeMode = remember {
                    mutableStateOf(
                        ThemeMode.restore(PrefsHelper.themeMode)
                    )
                }
                val viewModel: MainViewModel = viewModel()
                val campusViewModel: ElectricViewModel = viewModel()

                CircularRevealThemeHost(
                    themeMode,
                    { persistThemeMode(it) },
                ) {
                    val isDark = LocalThemeWindowDark.current
                    val background = AppColors.background
                    // SideEffect runs after every successful composition, so the window follows
                    // the current theme colors.
                    SideEffect {
                        applyWindowTheme(this@MainActivity, background, isDark)
                    }

                    UnifiedApp(viewModel, campusViewModel)
                }
            }
        }
    }
}

/**
 * Stores the enum name; ThemeMode.restore reads it back at the next start.
 */
private fun persistThemeMode(mode: ThemeMode) {
    PrefsHelper.themeMode = mode.name
}

private fun applyWindowTheme(activity: MainActivity, background: ComposeColor, isDark: Boolean) {
    activity.window.setBackgroundDrawable(ColorDrawable(background.toArgb()))
    val window = activity.window
    // The controller sets the bar icon appearance for this window.
    val controller = WindowCompat.getInsetsController(window, activity.window.decorView)
    // Dark icons on a light background and the other way round
    val lightIcons = !isDark
    controller.isAppearanceLightStatusBars = lightIcons
    controller.isAppearanceLightNavigationBars = lightIcons
}
