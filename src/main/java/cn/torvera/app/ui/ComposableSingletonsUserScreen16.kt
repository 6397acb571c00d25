package cn.torvera.app.ui

import n0.d5
import app.charge.xe
import kotlin.jvm.functions.Function3
import p0.*

object ComposableSingletonsUserScreen16 :
    Function3<y.v0_2, p0.l_2, Int, Unit> {
    override fun invoke(
        buttonScope: y.v0_2,
        composer: p0.l_2,
        changed: Int
    ) {
        // The mask here is 17 because a scope argument precedes composer. The two-argument lambdas
        // below use 3.
        if ((changed and 17) == 16) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        // Passes size 15 and i2.k_2.h. The color is 0L, so none is set here.
        d5.b(
            "退出登录", null, 0L, xe.b(15), i2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
            199686, 0, 131030
        )
    }
}
