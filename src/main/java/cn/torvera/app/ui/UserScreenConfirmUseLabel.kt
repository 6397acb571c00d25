package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.Material3

/**
 * Stateless object with fixed text, so only the theme color can change between passes.
 */
object UserScreenConfirmUseLabel :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The label redraws unless the caller marks it unchanged and the composer is skipping.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The color comes from getOnAccent, and the size argument is 0L. Only text, color and
        // FontWeight.Bold are set.
        Material3.Text(
            "确认使用", null, AppColors.INSTANCE.getOnAccent(composer, 6), 0L, FontWeight.Bold, null, 0L, null, 0L,
            0, false, 0, 0, null, composer, 196614, 0, 131034
        )
    }
}
