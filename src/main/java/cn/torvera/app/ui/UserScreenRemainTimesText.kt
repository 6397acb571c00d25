package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ComposeUi
import app.compose.Material3

/**
 * Shows the remaining roll count over a fixed total of 20. For example, remainTimes 5 renders the
 * count as "5/20".
 */
class UserScreenRemainTimesText(
    private val remainTimes: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val label = "\u5269\u4f59 " + remainTimes + "/20 \u6b21"
        val fontSize = ComposeUi.sp(13)
        val fontWeight = FontWeight.Bold
        // Warning color when few rolls are left
        val color: Long
        // At 3 or fewer rolls left the colour switches from accent to warning. For example, 3
        // shows warning and 4 shows accent.
        if (remainTimes <= 3) {
            // Each branch opens its own group key so the two colour paths keep separate
            // composition slots. The single endReplaceableGroup() below closes whichever was opened.
            composer.startReplaceableGroup(-395836049)
            color = AppColors.getWarning(composer, 6)
        } else {
            composer.startReplaceableGroup(-395835314)
            color = AppColors.getAccent(composer, 6)
        }
        composer.endReplaceableGroup()
        Material3.Text(label, Modifier.padding(8f.dp, 3f.dp), color, fontSize, fontWeight, null, 0L, null, 0L,
            0, false, 0, 0, null, composer, 199728, 0, 131024)
    }
}
