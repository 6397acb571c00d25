package cn.torvera.app.life

import FakeAndroidKeyStore
import LifeServer
import QzhqServer
import SchoolServer
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.torvera.app.MainActivity
import cn.torvera.app.data.AuthRepository
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.utils.PrefsHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The life and Qzhq stand-ins, started once per JVM; every test takes fresh accounts on them. */
object Stubs {
    /**
     * The server starts on first use and sets its property then, once per JVM.
     */
    val life: LifeServer by lazy { LifeServer().also { System.setProperty("torvera.life.url", it.url()) } }
    val qzhq: QzhqServer by lazy { QzhqServer().also { System.setProperty("torvera.qzhq.url", it.url()) } }
    private var phones = 0

    /**
     * The counter gives "13800130001" first. Past 9999 the number grows to 12 digits.
     */
    fun phone(): String = "1380013%04d".format(++phones)

    /** Prefs bound to this test's app, a life account logged in through AuthRepository, and a view model. */
    fun lifeSession(phone: String = phone()): MainViewModel {
        PrefsHelper.init(ApplicationProvider.getApplicationContext())
        // The password is derived from the phone, so callers need not track it.
        life.addAccount(phone, "pw-$phone")
        // Logging in blocks, so the view model starts with a session already in place.
        runBlocking { AuthRepository.login(phone, "pw-$phone").getOrThrow() }
        return MainViewModel()
    }
}

/** The school stand-in for one test (its caller stops it), with the key store that keeps its tokens; torvera.school.url points the app at it. */
fun startSchool(): SchoolServer {
    // The key store must be installed before any token is kept.
    FakeAndroidKeyStore.install()
    return SchoolServer.start().also { System.setProperty("torvera.school.url", it.url()) }
}

/**
 * MainActivity at a first start, past the setup page's 完成 as a user goes. The default view-model factory keeps the
 * Application it first saw in a static; each test has its own, so the factory is dropped first.
 */
fun ComposeTestRule.startPastSetup(): ActivityScenario<MainActivity> {
    // _instance is a private field of the lifecycle library; if it is renamed, this throws
    // NoSuchFieldException.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    // 欢迎使用 marks the setup page.
    waitUntil(10_000) { onAllNodes(hasText("欢迎使用")).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("完成").performClick()
    return scenario
}

/**
 * Runs the main looper, its clock [stepMillis] on at each step, until [done] holds; network answers arrive on other
 * threads. A step of 0 holds the clock, so no timeout on it runs out while a loaded machine is slow to answer.
 */
fun waitUntil(stepMillis: Long = 200, done: () -> Boolean) {
    // The limit is 10 s of wall-clock time whatever the step, so a step of 0 still ends.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        // Sleeping gives the network threads time to deliver their answers.
        Thread.sleep(10)
    }
    // Checking once more makes a timeout fail with a message instead of the test going on.
    assertTrue("condition not reached", done())
}
