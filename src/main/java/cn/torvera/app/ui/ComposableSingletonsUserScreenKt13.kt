package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function2
import n0.d5
import app.charge.xe
import p0.*

internal object ComposableSingletonsUserScreenKt13 : Function2<p0.l_2, Int, Unit> {
    override fun invoke(composer: p0.l_2, changed: Int) {
        // No scope parameter here, so mask 3 against 2 decides skipping.
        if ((changed and 3) != 2 || !(composer as p0.p).D()) {
            val textSecondary = AppColors.getTextSecondary(composer, 6)
            val textSize = xe.b(12)
            val fontWeight = i2.k_2.i
            // Padding 6 by 2 surrounds the version text; mask 131024 marks modifier, color, size
            // and weight as supplied.
            d5.b(
                "v1.4.7",
                androidx.compose.foundation.layout.a_2.j(b1.l_2.a, 6f, 2f),
                textSecondary, textSize, fontWeight, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 199728, 0, 131024
            )
        } else {
            (composer as p0.p).Q()
        }
    }
}
