/*
 * Emits a plain "取消" label for a button row, passing no size, weight or color, unless it may skip.
 */
package cn.torvera.app.ui

import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.Material3

object UserScreenPrefixCancelLabel :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Reached for a mask of 16, e.g. changed 16; a skipping composer then returns early.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Material3.Text("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}
