package cn.torvera.app.ui

import n0.d5
import kotlin.jvm.functions.Function2
import p0.*

object ComposableSingletonsUserScreen6 :
    Function2<p0.l_2, Int, Unit> {
    override fun invoke(
        composer: p0.l_2,
        changed: Int
    ) {
        // There is no scope parameter, so the skip check masks with 3 instead of 17.
        if ((changed and 3) == 2) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        d5.b("记住已有前五位", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}
