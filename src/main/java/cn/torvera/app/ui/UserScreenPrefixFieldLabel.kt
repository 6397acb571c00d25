/*
 * Emits the plain text "前五位" with no layout scope, testing changed against mask 3.
 */
package cn.torvera.app.ui

import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import app.compose.Material3

object UserScreenPrefixFieldLabel :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Changed 2 skips on a skipping composer; 0 or 3 draws the text.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Material3.Text("前五位", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}
