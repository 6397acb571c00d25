/*
 * Emits the "重登" label for a button row in the secondary text color with medium weight, unless the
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

object UserScreenReloginLabel :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Changed 16 masks to 16, so a skipping composer jumps to the group end; 17 or 0 redraws.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // This size is 13, smaller than the 15 used by the logout label, which passes the same
        // FontWeight.Medium.
        val fontSize = ComposeUi.sp(13)
        // The color is fetched through AppColors.INSTANCE each time the label is drawn.
        Material3.Text(
            "重登", null, AppColors.INSTANCE.getTextSecondary(composer, 6), fontSize, FontWeight.Medium, null, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 199686, 0, 131026
        )
    }
}
