/*
 * Drives the profile screen, the account page and the bottom bar as Compose UI tests under
 * Robolectric with native graphics, and checks that each choice lands in PrefsHelper or in a
 * callback. init installs FakeAndroidKeyStore and then initialises PrefsHelper and AppLogger
 * against the test Application, in that order, before every test. profile() wraps UnifiedProfile
 * in CircularRevealThemeHost. The host's mode is restored from PrefsHelper.themeMode and written
 * back to it.
 */
package cn.torvera.app

import FakeAndroidKeyStore
import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.school.ElectricViewModel
import cn.torvera.app.ui.AccountPage
import cn.torvera.app.ui.UnifiedBottomBar
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.ui.UnifiedProfile
import cn.torvera.app.ui.theme.CircularRevealThemeHost
import cn.torvera.app.ui.theme.ThemeMode
import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J26-J29, J31 through the profile, account page and bottom bar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    @get:Rule
    val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun init() {
        // The key store is installed first, ahead of the two init calls, on every test.
        FakeAndroidKeyStore.install()
        PrefsHelper.init(app)
        AppLogger.init(app)
    }

    private fun profile() = rule.setContent {
        // The starting mode comes from the stored name, and ThemeMode.restore turns an unknown
        // name into SYSTEM, as RulesTest shows.
        val mode = remember { mutableStateOf(ThemeMode.restore(PrefsHelper.themeMode)) }
        // The save callback stores the enum name of the chosen mode, which is why the assertion
        // below compares against the string DARK.
        CircularRevealThemeHost(mode, { PrefsHelper.themeMode = it.name }) {
            UnifiedProfile(ElectricViewModel(app), {}, {}, {}, {}, false, {})
        }
    }

    @Test
    fun themeChoiceAndTouchFeedbackPersist() {
        profile()
        // The appearance row lies below the visible area, so it is scrolled into view before the
        // click opens the theme choices.
        rule.onNodeWithText("外观").performScrollTo().performClick()
        rule.onNodeWithText("深色").performClick()
        // Waiting for idle lets the recomposition and the save callback finish before the
        // preference is read.
        rule.waitForIdle()
        assertEquals("DARK", PrefsHelper.themeMode)
        // The first toggleable node is taken as the touch-feedback switch, and after one click the
        // stored setting must read false.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        assertFalse(PrefsHelper.getTouchFeedback())
    }

    @Test
    fun logViewerListsALoggedError() {
        // The error is logged before the screen is built so the log viewer lists it, and the
        // password value must appear masked as six asterisks.
        AppLogger.e("Test", "boom password=abc")
        profile()
        rule.onNodeWithText("运行与诊断日志").performScrollTo().performClick()
        rule.onNodeWithText("boom password=******").assertExists()
    }

    @Test
    fun accountRowsAndTabsReportTheirTarget() {
        val selected = mutableListOf<String>()
        val tab = mutableIntStateOf(0)
        rule.setContent {
            CircularRevealThemeHost(remember { mutableStateOf(ThemeMode.LIGHT) }, {}) {
                // The trailing lambda receives the key of each tapped account row, and the test
                // collects these keys into selected.
                AccountPage(false, false, false, false, false, {}, {}) { selected += it }
                (UnifiedBottomBar(MainViewModel(), tab, remember { mutableStateOf("") }) as @androidx.compose.runtime.Composable () -> Unit)()
            }
        }
        // The rows are tapped in this order, so the collected keys must match it exactly: school,
        // life, logistics.
        listOf("学校账号", "趣智校园", "趣智热水后勤").forEach { rule.onNodeWithText(it).performClick() }
        assertEquals(listOf("school", "life", "logistics"), selected)
        rule.onNodeWithText("账单").performClick()
        // Tapping the bill tab writes index 2 into the tab state handed to UnifiedBottomBar.
        assertEquals(2, tab.intValue)
    }
}
