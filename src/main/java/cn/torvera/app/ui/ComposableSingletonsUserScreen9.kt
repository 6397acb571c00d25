package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import n0.d5
import app.charge.xe
import kotlin.jvm.functions.Function3
import p0.*

object ComposableSingletonsUserScreen9 :
    Function3<y.v0_2, p0.l_2, Int, Unit> {
    override fun invoke(
        buttonScope: y.v0_2,
        composer: p0.l_2,
        changed: Int
    ) {
        if ((changed and 17) == 16) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        // This size is 13, smaller than the 15 used by the logout label, which passes the same
        // i2.k_2.h.
        val fontSize = xe.b(13)
        d5.b(
            "重登", null, AppColors.INSTANCE.getTextSecondary(composer, 6), fontSize, i2.k_2.h, null, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 199686, 0, 131026
        )
    }
}
