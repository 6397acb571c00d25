/*
 * Keeps one shared composable lambda that draws the text 重新加载 with Material3.Text inside a row
 * scope. Its key and false flag are passed once, when the field initializes.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.Material3

/** The name UnifiedCardPage uses for this holder. */
internal typealias `ComposableSingletons$UnifiedCardPageKt` = ComposableSingletonsUnifiedCardPageKt

internal object ComposableSingletonsUnifiedCardPageKt {
    internal val lambda_1: ComposableLambda = composableLambdaInstance(-1015494644, false, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 17) != 16 || !composer.skipping) {
            Material3.Text("重新加载", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            // Reached only when the masked changed value is 16 and composer.skipping is true, so
            // no text is emitted on that pass.
            composer.skipToGroupEnd()
        }
    })
}
