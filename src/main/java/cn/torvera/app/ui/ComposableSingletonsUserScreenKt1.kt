package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import n0.d5
import app.charge.xe
import p0.*

internal object ComposableSingletonsUserScreenKt1 : Function3<y.v0_2, p0.l_2, Int, Unit> {
    override fun invoke(scope: y.v0_2, composer: p0.l_2, changed: Int) {
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            // The size comes from the integer 13 through the same helper used by the other user
            // screen labels, keeping them uniform.
            val textSize = xe.b(13)
            // Mask 131026 marks color, size and weight as supplied; the rest of the text arguments
            // keep their defaults.
            d5.b("修改", null, AppColors.getAccent(composer, 6), textSize, i2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
        } else {
            (composer as p0.p).Q()
        }
    }
}
