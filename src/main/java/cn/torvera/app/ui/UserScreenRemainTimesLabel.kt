package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors

import n0.d5
import p0.*

/**
 * Text inside the roll button. It switches between two labels at remainTimes > 0, matching the
 * button's own enabled rule.
 */
class UserScreenRemainTimesLabel(
    private val remainTimes: Int
) : (y.v0_2, p0.l_2, Int) -> Unit {

    override fun invoke(rowScope: y.v0_2, composer: p0.l_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skipping = composer as p0.p
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        // A zero or negative count selects the second label.
        d5.b(if (remainTimes > 0) "\u6362\u4e00\u4e2a" else "\u5df2\u7528\u5c3d", null, AppColors.getAccent(composer, 6),
            0L, i2.k_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
    }
}
