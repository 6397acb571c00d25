package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import n0.d5
import kotlin.jvm.functions.Function3
import p0.*

object ComposableSingletonsUserScreen3 :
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
        // Only text and color are set. The size and i2.k_2 arguments are left at 0L and null.
        d5.b(
            "取消", null, AppColors.INSTANCE.getTextSecondary(composer, 6), 0L, null, null, 0L, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 131066
        )
    }
}
