/*
 * Emits the "退出登录" (log out) label for a button row, or skips it when the changed flags and the
 * composer allow.
 */
package cn.torvera.app.ui

import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.ComposeUi
import app.compose.Material3

object UserScreenLogoutLabel :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Changed 16 masks to 16, so a skipping composer returns early; 17 masks to 17 and the
        // label is drawn.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Passes size 15 and FontWeight.Medium. The color is 0L, so none is set here.
        Material3.Text(
            "退出登录", null, 0L, ComposeUi.sp(15), FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
            199686, 0, 131030
        )
    }
}
