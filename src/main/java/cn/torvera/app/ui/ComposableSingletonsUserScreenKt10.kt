package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import n0.d5
import app.charge.xe
import p0.*

internal object ComposableSingletonsUserScreenKt10 : Function3<y.v0_2, p0.l_2, Int, Unit> {
    override fun invoke(scope: y.v0_2, composer: p0.l_2, changed: Int) {
        // When flags equal 16 and skipping is allowed, nothing is emitted and the previous output
        // stands.
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            val textSize = xe.b(13)
            // Color, size and weight match the other accent labels on this screen, so only the
            // text differs.
            d5.b("登录后勤", null, AppColors.getAccent(composer, 6), textSize, i2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
        } else {
            (composer as p0.p).Q()
        }
    }
}
