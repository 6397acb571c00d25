package cn.torvera.app.life

import UpdateServer
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30 through MainViewModel: the check opens the dialog, the download hands off to the installer and closes it. */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    @Test
    fun checkThenDownloadAndInstall() {
        // Stopping in finally frees the server and the property even when an assertion fails.
        val server = UpdateServer(41, "1.5.0", "修复若干问题")
        System.setProperty("torvera.update.url", server.url())
        try {
            PrefsHelper.init(ApplicationProvider.getApplicationContext())
            // FileProvider keeps the roots of the first test app's data dir in a static cache; each Robolectric test has its own dir
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            val vm = MainViewModel()
            vm.checkUpdate(true)
            // The check's 10 s manifest timeout runs on the main looper's clock: the wait holds it.
            waitUntil(0) { !vm.isCheckingUpdate() }
            assertEquals(41, vm.updateInfo!!.versionCode)
            assertTrue(vm.showUpdateDialog)
            vm.startDownloadUpdate(ApplicationProvider.getApplicationContext())
            // Waiting for the start first keeps the next wait from passing before the download
            // begins.
            waitUntil { vm.downloadingUpdate }
            waitUntil { !vm.downloadingUpdate }
            assertNull(vm.updateError)
            // A successful hand-off closes the dialog and leaves no error.
            assertFalse(vm.showUpdateDialog)
        } finally {
            server.stop()
            System.clearProperty("torvera.update.url")
        }
    }
}
