package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors

import n0.d5

import app.charge.xe
import p0.*

/**
 * Shows the remaining roll count over a fixed total of 20. For example, remainTimes 5 renders the
 * count as "5/20".
 */
class UserScreenRemainTimesText(
    private val remainTimes: Int
) : (p0.l_2, Int) -> Unit {

    override fun invoke(composer: p0.l_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as p0.p
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        val label = "\u5269\u4f59 " + remainTimes + "/20 \u6b21"
        val fontSize = xe.b(13)
        val fontWeight = i2.k_2.j
        val composerImpl = composer as p0.p
        // Warning color when few rolls are left
        val color: Long
        // At 3 or fewer rolls left the colour switches from accent to warning. For example, 3
        // shows warning and 4 shows accent.
        if (remainTimes <= 3) {
            // Each branch opens its own group key so the two colour paths keep separate
            // composition slots. The single r(false) below closes whichever was opened.
            composerImpl.W(-395836049)
            color = AppColors.getWarning(composerImpl, 6)
        } else {
            composerImpl.W(-395835314)
            color = AppColors.getAccent(composerImpl, 6)
        }
        composerImpl.r(false)
        d5.b(label, androidx.compose.foundation.layout.a_2.j(b1.l_2.a, 8f, 3f), color, fontSize, fontWeight, null, 0L, null, 0L,
            0, false, 0, 0, null, composer, 199728, 0, 131024)
    }
}
