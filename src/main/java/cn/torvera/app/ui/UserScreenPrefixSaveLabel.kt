/*
 * Emits the plain "保存到本机" (save to this device) label for a button row, with size, weight and
 * color left unset.
 */
package cn.torvera.app.ui

import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.Material3

object UserScreenPrefixSaveLabel :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Changed 16 masks to 16 and allows a skip; 17 masks to 17 and always draws.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Material3.Text(
            "保存到本机", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
            131070
        )
    }
}
