/*
 * Emits the accent-colored "修改" label for a button row, at size 13 and medium weight, unless the
 * composer may skip it.
 */
package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.ComposeUi
import app.compose.Material3

internal object UserScreenChangeLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Changed 16 masks to 16, so a skipping composer jumps to the group end; 17 or 0 masks
        // otherwise and the text is drawn.
        if ((changed and 17) != 16 || !composer.skipping) {
            val textSize = ComposeUi.sp(13)
            Material3.Text("修改", null, AppColors.getAccent(composer, 6), textSize, FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
