/*
 * Emits an accent-colored label at size 13 and medium weight whose text follows
 * PrefsHelper.isLoggedIn(): "更换新码" when logged in, otherwise the login prompt.
 */
package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.PrefsHelper
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.ComposeUi
import app.compose.Material3

internal object UserScreenNewCodeLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 17) != 16 || !composer.skipping) {
            // The login check runs only when the body runs, so a skipped pass keeps the text from
            // the last composition.
            val text = if (PrefsHelper.isLoggedIn()) "更换新码" else "登录趣智"
            val textSize = ComposeUi.sp(13)
            Material3.Text(text, null, AppColors.getAccent(composer, 6), textSize, FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
