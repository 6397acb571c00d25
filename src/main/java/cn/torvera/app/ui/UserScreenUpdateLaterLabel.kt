package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.Material3

/**
 * Text for postponing an update. Size and weight are passed as 0L and null, so only the secondary
 * colour is set.
 */
object UserScreenUpdateLaterLabel :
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
        // Same call shape as the other secondary-colored cancel label, with a different text.
        Material3.Text(
            "稍后", null, AppColors.INSTANCE.getTextSecondary(composer, 6), 0L, null, null, 0L, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 131066
        )
    }
}
