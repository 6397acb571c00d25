package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.PrefsHelper
import kotlin.jvm.functions.Function3
import n0.d5
import app.charge.xe
import p0.*

internal object ComposableSingletonsUserScreenKt11 : Function3<y.v0_2, p0.l_2, Int, Unit> {
    override fun invoke(scope: y.v0_2, composer: p0.l_2, changed: Int) {
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            // The login state is read during composition; the label changes only when this lambda
            // runs again.
            val text = if (PrefsHelper.isLoggedIn()) "更换新码" else "登录趣智"
            val textSize = xe.b(13)
            // Flags 199680 differ from the fixed-string labels because the text here is computed
            // at runtime rather than constant.
            d5.b(text, null, AppColors.getAccent(composer, 6), textSize, i2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
        } else {
            (composer as p0.p).Q()
        }
    }
}
