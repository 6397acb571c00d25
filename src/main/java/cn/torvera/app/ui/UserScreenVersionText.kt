package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ComposeUi
import app.compose.Material3

/**
 * The version string is a literal in this call. Nothing here reads it from the build, so it has to
 * be edited by hand.
 */
internal object UserScreenVersionText : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // No scope parameter here, so mask 3 against 2 decides skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            val textSecondary = AppColors.getTextSecondary(composer, 6)
            val textSize = ComposeUi.sp(12)
            val fontWeight = FontWeight.SemiBold
            // Padding 6 by 2 surrounds the version text; mask 131024 marks modifier, color, size
            // and weight as supplied.
            Material3.Text(
                "v1.4.7",
                Modifier.padding(6f.dp, 2f.dp),
                textSecondary, textSize, fontWeight, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 199728, 0, 131024
            )
        } else {
            // Reached only when the flags report no change and skipping is allowed, so the padded
            // text from the last run stays.
            composer.skipToGroupEnd()
        }
    }
}
