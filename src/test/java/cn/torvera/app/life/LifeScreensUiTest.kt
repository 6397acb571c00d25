/*
 * Tests the codes page and the scan-result path with MainViewModel instances held in a test-owned
 * ViewModelStore, so that clearing the store after each test cancels their scope. For the codes
 * page, a logistics account is logged in, and UserScreen then completes the bath code from the
 * prefix saved on the page. For scanning, onActivityResult first gets a cancelled result and then
 * an OK result carrying a serial, after which the device must be selected and remembered.
 */
package cn.torvera.app.life

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import cn.torvera.app.QrScanActivity
import cn.torvera.app.data.AuthRepository
import cn.torvera.app.api.NetworkModule
import cn.torvera.app.ui.onActivityResult
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.ui.UserScreen
import cn.torvera.app.utils.PrefsHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10/J11 on the codes page as UnifiedAppContent composes it; J3 from the home page's scan result. */
@RunWith(RobolectricTestRunner::class)
class LifeScreensUiTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Owning the store here, instead of using the activity's, lets clear() end the view models
     * between tests.
     */
    private val store = ViewModelStore()

    @Before
    fun init() = PrefsHelper.init(rule.activity.application)

    /** The view model's scope is cancelled and the static project map emptied for the next test. */
    @After
    fun clear() {
        store.clear()
        // projectAccounts is static, so it is reset to keep one test's logistics login from
        // reaching the next test.
        NetworkModule.projectAccounts = emptyMap()
    }

    /**
     * NewInstanceFactory builds MainViewModel through its no-argument constructor, and the store
     * keeps the instance.
     */
    private fun viewModel() = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[MainViewModel::class.java]

    @Test
    fun codesPageCompletesTheBathCodeWithTheRememberedPrefix() {
        val phone = Stubs.phone()
        // The digits 24680 are the five typed on the page below, and the server's bath code
        // completes with them.
        Stubs.qzhq.addAccount(phone, "bath-pw", "12", "24680")
        val vm = viewModel()
        vm.loginQzhq(phone, "bath-pw") { _, _ -> }
        // The bath-code data must be loaded before the page is composed.
        waitUntil { vm.qzhqUseCodeData != null }
        rule.setContent { UserScreen(phone, {}, vm, true, "all", {}) }
        // Tapping the remember link brings up the only node with a set-text action. Saving the
        // prefix there lets the page show the full code as the server knows it.
        rule.onNodeWithText("点击记住已有前五位").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("24680")
        rule.onNodeWithText("保存到本机").performClick()
        rule.onNodeWithText(Stubs.qzhq.bathCode(phone)).assertExists()
    }

    /** The scanner's result as MainScreen's launcher hands it on (the camera is a device, so its Intent stands in). */
    @Test
    fun aScannedCodeBindsTheDevice() {
        val phone = Stubs.phone()
        Stubs.life.addAccount(phone, "pw")
        runBlocking { AuthRepository.login(phone, "pw").getOrThrow() }
        val sn = "SN-${Stubs.phone()}"
        Stubs.life.addDevice(sn, "MAC-$sn", "一号热水机", "🔥", null, false, 1.0)
        val vm = viewModel()
        // A cancelled result carries no data and must be passed over without error.
        onActivityResult(vm, ActivityResult(Activity.RESULT_CANCELED, null))
        // The serial is wrapped in spaces, so the lookup must still find the device from the
        // trimmed value.
        onActivityResult(vm, ActivityResult(Activity.RESULT_OK, Intent().putExtra(QrScanActivity.EXTRA_RESULT, " $sn ")))
        waitUntil { vm.showDeviceDetail }
        assertEquals(sn, vm.selectedDevice?.snCode)
        // The hot-water device is saved with type 热水.
        assertEquals(listOf("热水"), vm.recentDevices.map { it.deviceType })
    }
}
