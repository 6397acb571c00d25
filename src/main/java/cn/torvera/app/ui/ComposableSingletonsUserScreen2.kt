package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import n0.d5
import kotlin.jvm.functions.Function3
import p0.*

object ComposableSingletonsUserScreen2 :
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
        // The color comes from getOnAccent, and the size argument is 0L. Only text, color and
        // i2.k_2.j are set.
        d5.b(
            "确认使用", null, AppColors.INSTANCE.getOnAccent(composer, 6), 0L, i2.k_2.j, null, 0L, null, 0L,
            0, false, 0, 0, null, composer, 196614, 0, 131034
        )
    }
}
