package cn.torvera.app.ui

import n0.d5
import kotlin.jvm.functions.Function3
import p0.*

object ComposableSingletonsUserScreen4 :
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
        // Only the text is set here. Every other argument stays at zero or null, matching the
        // 131070 value.
        d5.b(
            "保存到本机", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
            131070
        )
    }
}
