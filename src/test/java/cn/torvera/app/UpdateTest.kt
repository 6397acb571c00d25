/*
 * Exercises the update flow against a local UpdateServer that advertises version 41. It covers the
 * version rule, the progress text, the manifest race in collectManifests, the APK download with
 * its checks, and the installer intent. The server URL is set as a system property when each test
 * instance is built. After each test the server is stopped and the property cleared, so
 * UpdateManager reaches this server only while its test runs.
 */
package cn.torvera.app

import UpdateServer
import android.content.Intent
import cn.torvera.app.utils.UpdateDownloadPhase
import cn.torvera.app.utils.UpdateDownloadProgress
import cn.torvera.app.utils.UpdateInfo
import cn.torvera.app.utils.UpdateManager
import cn.torvera.app.utils.collectManifests
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J30: manifest check, APK download and the installer hand-off, against stubs/UpdateServer. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val server = UpdateServer(41, "1.5.0", "修复若干问题")
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The property is set while the instance is built, before any test method calls UpdateManager.
     */
    init {
        System.setProperty("torvera.update.url", server.url())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("torvera.update.url")
    }

    @Test
    fun updateRulesAndManifestRace() = runBlocking {
        assertTrue(UpdateInfo(versionCode = 37).hasUpdate)
        assertFalse(UpdateInfo(versionCode = 36).hasUpdate)
        // With an unknown total of -1, 1536 bytes reads as 2 KB, so 1.5 KB is shown rounded up to
        // 2.
        assertEquals("2 KB", UpdateDownloadProgress(UpdateDownloadPhase.DOWNLOADING, bytes = 1536, totalBytes = -1).description)
        // a slower source with a higher version still wins within the settle time; all failing gives null
        val versions = mapOf("a" to 41, "b" to 42)
        // Source a answers 41 at once and b answers 42 after 100 ms. The result is 42, so the
        // first answer alone does not end the race.
        assertEquals(42, collectManifests(listOf("a", "b"), 40) { delay(if (it == "b") 100L else 0L); UpdateInfo(versions[it]!!) }?.versionCode)
        // When every source throws, the race yields null rather than an exception.
        assertNull(collectManifests(listOf("a", "b"), 40) { throw java.io.IOException(it) })
    }

    @Test
    fun checkDownloadAndInstall() = runBlocking {
        // The check reads the manifest from the property set in init, and the server's version and
        // changelog come back unchanged.
        val info = UpdateManager.checkUpdate()!!
        assertEquals(41, info.versionCode)
        assertEquals("修复若干问题", info.changelog)
        val phases = mutableListOf<UpdateDownloadPhase>()
        // The phase of each progress report is recorded, and the last one must be VERIFYING.
        val apk = UpdateManager.downloadApk(context, info) { phases += it.phase }.getOrThrow()
        // The first four bytes must be the zip signature, PK followed by bytes 3 and 4. They are
        // read as ISO-8859-1 so that each byte maps to one char.
        assertEquals("PK\u0003\u0004", String(apk.readBytes().copyOf(4), Charsets.ISO_8859_1))
        assertEquals(UpdateDownloadPhase.VERIFYING, phases.last())
        // No file with the .part suffix may remain beside the finished APK.
        assertFalse(File("${apk.path}.part").exists())

        assertTrue(UpdateManager.installApk(context, apk).isSuccess)
        // Robolectric records the started activity. Its intent must view the APK as a package
        // archive through the app's FileProvider authority, with read permission granted.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("cn.torvera.app.fileprovider", intent.data!!.authority)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun downloadRefusesANonZipBody() = runBlocking {
        // The manifest URL itself is given as the download, so the body is JSON and not a zip. The
        // download then fails with the user-facing "source unreachable, try later" message.
        val result = UpdateManager.downloadApk(context, UpdateInfo(42, downloadUrl = "${server.url()}/update.json")) {}
        assertEquals("下载源暂时无法连接，请稍后重试", result.exceptionOrNull()?.message)
    }
}
