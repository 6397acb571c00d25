package cn.torvera.app.life

import LifeServer
import QzhqServer
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.torvera.app.data.AuthRepository
import cn.torvera.app.ui.MainViewModel
import cn.torvera.app.utils.PrefsHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The life and Qzhq stand-ins, started once per JVM; every test takes fresh accounts on them. */
object Stubs {
    val life: LifeServer by lazy { LifeServer().also { System.setProperty("torvera.life.url", it.url()) } }
    val qzhq: QzhqServer by lazy { QzhqServer().also { System.setProperty("torvera.qzhq.url", it.url()) } }
    private var phones = 0

    fun phone(): String = "1380013%04d".format(++phones)

    /** Prefs bound to this test's app, a life account logged in through AuthRepository, and a view model. */
    fun lifeSession(phone: String = phone()): MainViewModel {
        PrefsHelper.init(ApplicationProvider.getApplicationContext())
        life.addAccount(phone, "pw-$phone")
        runBlocking { AuthRepository.login(phone, "pw-$phone").getOrThrow() }
        return MainViewModel()
    }
}

/** Runs the main looper (and its clock) until [done] holds; network answers arrive on other threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(10)
    }
    assertTrue("condition not reached", done())
}
