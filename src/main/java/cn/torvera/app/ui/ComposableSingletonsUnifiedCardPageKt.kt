package cn.torvera.app.ui

import n0.d5
import p0.*

/** The name the compiled page gives this holder. */
internal typealias `ComposableSingletons$UnifiedCardPageKt` = ComposableSingletonsUnifiedCardPageKt

internal object ComposableSingletonsUnifiedCardPageKt {
    /**
     * Same skip rule as the other singletons: the body runs unless the flags equal 16 and the
     * composer can skip.
     */
    internal val lambda_1: x0.a_2 = x0.a_2(-1015494644, { _: y.v0_2, composer: p0.l_2, changed: Int ->
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            d5.b("重新加载", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            (composer as p0.p).Q()
        }
    }, false)
}
