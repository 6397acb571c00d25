package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.Material3

/**
 * Cancel text in the secondary colour. Its trailing values 6 and 131066 match
 * UserScreenUpdateLaterLabel, which makes the same call with another text.
 */
object UserScreenRollCancelLabel :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Only text and color are set. The size and font weight arguments are left at 0L and null.
        Material3.Text(
            "取消", null, AppColors.INSTANCE.getTextSecondary(composer, 6), 0L, null, null, 0L, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 131066
        )
    }
}
