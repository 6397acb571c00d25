/*
 * Shows an app version as a small bold label in the accent color, putting a v before the given
 * string.
 */
package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ComposeUi
import app.compose.Material3

internal class AppUpdateVersionText(private val ver: String) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // This is plain concatenation: a ver of "1.2.0" is shown as "v1.2.0".
        val text = "v" + ver
        val fontSize = ComposeUi.sp(13)
        val fontWeight = FontWeight.Bold
        val accent = AppColors.getAccent(composer, 6)
        // The 13sp text gets 8dp of padding left and right and 3dp top and bottom.
        Material3.Text(
            text, Modifier.padding(8.dp, 3.dp), accent, fontSize, fontWeight, null, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024
        )
    }
}
