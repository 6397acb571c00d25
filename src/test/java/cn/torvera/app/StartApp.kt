/*
 * Boots MainActivity under Robolectric against local School, Life, Qzhq and Update servers, prints
 * every text on its first screen and saves a PNG of the window. Every server URL goes into a
 * system property, and the key store is installed, before the launch. The empty compose rule only
 * observes whatever activity the scenario launches.
 */
package cn.torvera.app

import FakeAndroidKeyStore
import LifeServer
import QzhqServer
import SchoolServer
import UpdateServer
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README (`mvn -B -ntp test -Dtest=StartApp`): the stand-in servers run, MainActivity
 * starts under Robolectric, the texts of its first screen are printed and a screenshot goes to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        System.setProperty("torvera.school.url", SchoolServer.start().url())
        System.setProperty("torvera.life.url", LifeServer().url())
        System.setProperty("torvera.qzhq.url", QzhqServer().url())
        // The update server offers exactly the running build's version code and name, with an
        // empty changelog.
        System.setProperty("torvera.update.url", UpdateServer(BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME, "").url())
        FakeAndroidKeyStore.install()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val texts = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)
        // The test waits up to 10 s for the first node with text, so the printing below does not
        // run on an empty tree.
        rule.waitUntil(10_000) { rule.onAllNodes(texts).fetchSemanticsNodes().isNotEmpty() }
        // The true argument selects the unmerged tree, so each text node prints on its own line
        // with its text parts joined by spaces.
        rule.onAllNodes(texts, true).fetchSemanticsNodes()
            .forEach { node -> println(node.config[SemanticsProperties.Text].joinToString(" ")) }
        scenario.onActivity {
            val view = it.window.decorView
            // The bitmap takes the decor view's laid-out size, the view is drawn onto it, and the
            // result is written as a PNG at quality 100 under target.
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(shot))
            File("target/start.png").outputStream().use { out -> shot.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
    }
}
