package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import n0.d5
import n0.e4_2
import n0.o1_2
import app.snapshot.t1_2
import app.charge.cd
import app.charge.gc
import app.charge.xe
import v5.yc
import kotlin.jvm.functions.Function3
import p0.*

// Card content: update icon and title on the left, a tag and a trailing icon on the right
object ComposableSingletonsUserScreen14 :
    Function3<y.u_2, p0.l_2, Int, Unit> {
    override fun invoke(
        cardScope: y.u_2,
        composer: p0.l_2,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16) {
            // This cast is repeated further down rather than shared, so the early return can
            // happen before any layout work.
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        val baseModifier = b1.l_2.a
        // Full width (1.0f) is applied first, then 18f and 16f are added on top of it. Reordering
        // these calls changes the modifier chain.
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
            18f,
            16f
        )
        val outerArrangement = y.j_2.e
        val rowAlignment = b1.b_2.k
        val composerImpl = composer as p0.p
        composerImpl.W(693286680)
        val outerPolicy = y.u0_2.a(outerArrangement, rowAlignment, composerImpl)
        composerImpl.W(-1323940314)
        val outerKey = composerImpl.P
        val outerLocals = composerImpl.n()
        // createNode, setPolicy, setLocals and setKey are read once and reused by all three nested
        // rows.
        val createNode = w1.i_2.b
        val outerContent = u1.t0_2.h(rowModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(createNode)
        } else {
            composerImpl.l0()
        }
        val setPolicy = w1.i_2.e
        p0.q.O(outerPolicy, composerImpl, setPolicy)
        val setLocals = w1.i_2.d
        p0.q.O(outerLocals, composerImpl, setLocals)
        val setKey = w1.i_2.f
        // The key step runs when the first condition holds or when the stored value differs from
        // outerKey. The inner rows repeat this check with their own keys.
        if (composerImpl.O || composerImpl.L() != outerKey) {
            g8.a_2.t(outerKey, composerImpl, outerKey, setKey)
        }
        g8.a_2.A(composerImpl, outerContent, composerImpl, 0, 2058660585)

        // Left part: icon and title
        val weightModifier = y.RowWeight.a(1.0f)
        composerImpl.W(693286680)
        val startArrangement = y.j_2.a
        val innerPolicy = y.u0_2.a(startArrangement, rowAlignment, composerImpl)
        composerImpl.W(-1323940314)
        val innerKey = composerImpl.P
        val innerLocals = composerImpl.n()
        val innerContent = u1.t0_2.h(weightModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(createNode)
        } else {
            composerImpl.l0()
        }
        p0.q.O(innerPolicy, composerImpl, setPolicy)
        p0.q.O(innerLocals, composerImpl, setLocals)
        if (composerImpl.O || composerImpl.L() != innerKey) {
            g8.a_2.t(innerKey, composerImpl, innerKey, setKey)
        }
        // This row invokes innerContent directly and then makes the separate 2058660585 call. The
        // other rows pass both to g8.a_2.A in one call.
        innerContent.invoke(t1_2(composerImpl), composerImpl, 0)
        composerImpl.W(2058660585)
        val updateIcon = cd.a()
        val colors = AppColors.INSTANCE
        val textSecondary = colors.getTextSecondary(composerImpl, 6)
        // Both icons use this 20f, so the update icon and the trailing icon stay the same size.
        val iconSize = 20f
        o1_2.b(
            updateIcon,
            "检查更新",
            androidx.compose.foundation.layout.c_2.k(baseModifier, iconSize),
            textSecondary,
            composerImpl,
            432,
            0
        )
        yc.a(androidx.compose.foundation.layout.c_2.n(baseModifier, 12f), composerImpl)
        d5.b(
            "检查更新", null, colors.getTextPrimary(composerImpl, 6), xe.b(15), i2.k_2.i, null, 0L, null, 0L, 0,
            false, 0, 0, null, composerImpl, 199686, 0, 131026
        )
        // This closes the left row and must come before the right row opens.
        g8.a_2.B(composerImpl, false, true, false, false)

        // Right part: tag and trailing icon
        composerImpl.W(693286680)
        val endPolicy = y.u0_2.a(startArrangement, rowAlignment, composerImpl)
        composerImpl.W(-1323940314)
        val endKey = composerImpl.P
        val endLocals = composerImpl.n()
        val endContent = u1.t0_2.h(baseModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(createNode)
        } else {
            composerImpl.l0()
        }
        p0.q.O(endPolicy, composerImpl, setPolicy)
        p0.q.O(endLocals, composerImpl, setLocals)
        if (composerImpl.O || composerImpl.L() != endKey) {
            g8.a_2.t(endKey, composerImpl, endKey, setKey)
        }
        g8.a_2.A(composerImpl, endContent, composerImpl, 0, 2058660585)
        val background = colors.getBackground(composerImpl, 6)
        // The same 6f sets the tag's corner shape and the gap before the trailing icon. Changing
        // it changes both.
        val smallGap = 6f
        val tagShape = d0.e_2.a(smallGap)
        // The tag's content comes from a shared lambda, not from this file.
        e4_2.a(
            null, tagShape, background, 0L, 0.0f, 0.0f, null, ComposableSingletons.UserScreenKt.lambda_6,
            composerImpl, 12582912, 121
        )
        yc.a(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl)
        val trailingIcon = gc.a()
        val trailingTint = colors.getTextSecondary(composerImpl, 6)
        o1_2.b(
            trailingIcon,
            null,
            androidx.compose.foundation.layout.c_2.k(baseModifier, iconSize),
            trailingTint,
            composerImpl,
            432,
            0
        )
        // These two identical calls close the right row and then the outer row. Their count must
        // match the blocks opened above.
        g8.a_2.B(composerImpl, false, true, false, false)
        g8.a_2.B(composerImpl, false, true, false, false)
    }
}
