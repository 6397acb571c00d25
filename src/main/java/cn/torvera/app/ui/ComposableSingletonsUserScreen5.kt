package cn.torvera.app.ui

import n0.d5
import kotlin.jvm.functions.Function3
import p0.*

object ComposableSingletonsUserScreen5 :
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
        // Same call shape as the save button: only the text is given. Unlike the other cancel
        // label, no color is passed.
        d5.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}
