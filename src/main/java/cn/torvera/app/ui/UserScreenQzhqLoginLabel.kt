/*
 * Emits the accent-colored "登录后勤" label for a button row at size 13 and medium weight, unless it
 * may skip.
 */
package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.ComposeUi
import app.compose.Material3

internal object UserScreenQzhqLoginLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 17 is 16 and the composer is skipping,
        // e.g. changed 16.
        if ((changed and 17) != 16 || !composer.skipping) {
            val textSize = ComposeUi.sp(13)
            Material3.Text("登录后勤", null, AppColors.getAccent(composer, 6), textSize, FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
