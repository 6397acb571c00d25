/*
 * Renders the bold, accent-coloured label inside the roll button, choosing one text while
 * remainTimes is above zero and another once it is zero or below.
 */
package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.Material3

class UserScreenRemainTimesLabel(
    private val remainTimes: Int
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // For example remainTimes 1 gives the first string, and 0 or -1 give the second.
        Material3.Text(if (remainTimes > 0) "\u6362\u4e00\u4e2a" else "\u5df2\u7528\u5c3d", null, AppColors.getAccent(composer, 6),
            0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
    }
}
