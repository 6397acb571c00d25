package cn.torvera.app.ui

import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Description
import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import n0.d5
import n0.o1_2
import app.snapshot.t1_2
import app.charge.xe
import p0.*

internal object ComposableSingletonsUserScreenKt12 : Function3<y.u_2, p0.l_2, Int, Unit> {
    override fun invoke(scope: y.u_2, composer: p0.l_2, changed: Int) {
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            val modifier = b1.l_2.a
            // Fills the full width, then pads 18 horizontally and 16 vertically around the row.
            val outerModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 18f, 16f)
            val outerArrangement = y.j_2.e
            val verticalAlignment = b1.b_2.k
            val composerImpl = composer as p0.p

            // Outer layout node spanning the card width
            composerImpl.W(693286680)
            val outerPolicy = y.u0_2.a(outerArrangement, verticalAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val outerKey = composerImpl.P
            val outerLocals = composerImpl.n()
            val nodeFactory = w1.i_2.b
            val outerContent = u1.t0_2.h(outerModifier)
            composerImpl.Z()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.l0()
            }
            val setPolicy = w1.i_2.e
            p0.q.O(outerPolicy, composerImpl, setPolicy)
            val setLocals = w1.i_2.d
            p0.q.O(outerLocals, composerImpl, setLocals)
            val setKey = w1.i_2.f
            // The composite key is stored when the node is new or the key changed, so unchanged
            // rows skip the write.
            if (composerImpl.O || composerImpl.L() != outerKey) {
                g8.a_2.t(outerKey, composerImpl, outerKey, setKey)
            }
            g8.a_2.A(composerImpl, outerContent, composerImpl, 0, 2058660585)

            // Inner layout node holding the icon, title and error badge
            val innerModifier = y.RowWeight.a(1.0f)
            composerImpl.W(693286680)
            val innerPolicy = y.u0_2.a(y.j_2.a, verticalAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val innerKey = composerImpl.P
            val innerLocals = composerImpl.n()
            val innerContent = u1.t0_2.h(innerModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.l0()
            }
            p0.q.O(innerPolicy, composerImpl, setPolicy)
            p0.q.O(innerLocals, composerImpl, setLocals)
            if (composerImpl.O || composerImpl.L() != innerKey) {
                g8.a_2.t(innerKey, composerImpl, innerKey, setKey)
            }
            // Content must be invoked after policy, locals and key are set on the node, or it
            // would lay out against stale values.
            innerContent.invoke(t1_2(composerImpl), composerImpl, 0)
            composerImpl.W(2058660585)
            val logIcon = androidx.compose.material.icons.Icons.Outlined.Description
            val textSecondary = AppColors.getTextSecondary(composerImpl, 6)
            val iconSize = 20f
            o1_2.b(logIcon, "运行与诊断日志", androidx.compose.foundation.layout.c_2.k(modifier, iconSize), textSecondary, composerImpl, 432, 0)
            // Spacers of 12 and 6 separate icon, title and badge.
            v5.yc.a(androidx.compose.foundation.layout.c_2.n(modifier, 12f), composerImpl)
            d5.b("运行与诊断日志", null, AppColors.getTextPrimary(composerImpl, 6), xe.b(15), i2.k_2.i, null,
                0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131026)
            v5.yc.a(androidx.compose.foundation.layout.c_2.n(modifier, 6f), composerImpl)
            LogErrorBadge(composerImpl, 0)
            // Closes the inner row groups in reverse of their opening; changing this order
            // unbalances the composer.
            composerImpl.r(false)
            composerImpl.r(true)
            composerImpl.r(false)
            composerImpl.r(false)

            // Trailing icon of the outer node
            val trailingIcon = androidx.compose.material.icons.Icons.AutoMirrored.Outlined.KeyboardArrowRight
            val trailingTint = AppColors.getTextSecondary(composerImpl, 6)
            o1_2.b(trailingIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, iconSize), trailingTint, composerImpl, 432, 0)
            // Closes the outer row groups opened before the inner row.
            g8.a_2.B(composerImpl, false, true, false, false)
        } else {
            (composer as p0.p).Q()
        }
    }
}
