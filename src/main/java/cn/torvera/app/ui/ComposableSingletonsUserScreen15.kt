package cn.torvera.app.ui

import cn.torvera.app.R
import cn.torvera.app.ui.theme.AppColors
import n0.d5
import n0.o1_2
import app.charge.gc
import app.charge.xe
import v5.yc
import kotlin.jvm.functions.Function3
import p0.*

// Card content: GitHub icon with title and subtitle on the left, a trailing icon on the right
object ComposableSingletonsUserScreen15 :
    Function3<y.u_2, p0.l_2, Int, Unit> {
    /**
     * Same outer row as the update card. The left part here also holds a column of two texts.
     */
    override fun invoke(
        cardScope: y.u_2,
        composer: p0.l_2,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        val baseModifier = b1.l_2.a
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
        // These node setters are reused by the inner row and by the column.
        val setKey = w1.i_2.f
        if (composerImpl.O || composerImpl.L() != outerKey) {
            g8.a_2.t(outerKey, composerImpl, outerKey, setKey)
        }
        g8.a_2.A(composerImpl, outerContent, composerImpl, 0, 2058660585)

        // Left part: icon and texts
        val weightModifier = y.RowWeight.a(1.0f)
        composerImpl.W(693286680)
        val innerPolicy = y.u0_2.a(y.j_2.a, rowAlignment, composerImpl)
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
        g8.a_2.A(composerImpl, innerContent, composerImpl, 0, 2058660585)
        // The GitHub icon comes from a drawable resource, so it goes through o1_2.a rather than
        // o1_2.b. That call also takes one fewer trailing argument.
        val githubPainter = u5.b0_2.a(R.drawable.ic_github, composerImpl)
        val colors = AppColors.INSTANCE
        val textSecondary = colors.getTextSecondary(composerImpl, 6)
        // 20f is shared by the GitHub icon and the trailing icon.
        val iconSize = 20f
        o1_2.a(
            githubPainter,
            "GitHub",
            androidx.compose.foundation.layout.c_2.k(baseModifier, iconSize),
            textSecondary,
            composerImpl,
            432
        )
        yc.a(androidx.compose.foundation.layout.c_2.n(baseModifier, 12f), composerImpl)

        // Title and subtitle stacked vertically
        composerImpl.W(-483455358)
        // This column uses a different first call and different layout values from the rows.
        val columnPolicy = y.t_2.a(y.j_2.c, b1.b_2.m, composerImpl)
        composerImpl.W(-1323940314)
        val columnKey = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnContent = u1.t0_2.h(baseModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(createNode)
        } else {
            composerImpl.l0()
        }
        p0.q.O(columnPolicy, composerImpl, setPolicy)
        p0.q.O(columnLocals, composerImpl, setLocals)
        if (composerImpl.O || composerImpl.L() != columnKey) {
            g8.a_2.t(columnKey, composerImpl, columnKey, setKey)
        }
        g8.a_2.A(composerImpl, columnContent, composerImpl, 0, 2058660585)
        d5.b(
            "查看源代码", null, colors.getTextPrimary(composerImpl, 6), xe.b(15), i2.k_2.i, null, 0L, null,
            0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131026
        )
        // The 2f spacer sits between title and subtitle. The 12f spacer above sits between icon
        // and texts.
        yc.a(androidx.compose.foundation.layout.c_2.f(baseModifier, 2f), composerImpl)
        // The subtitle uses 12 against the title's 15, plus the secondary color.
        d5.b(
            "在Github上查看源代码", null, colors.getTextSecondary(composerImpl, 6), xe.b(12), null,
            null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058
        )
        // This closes the column. The four r calls that follow, false, true, false, false, close
        // the left row. Their order must match what was opened.
        g8.a_2.B(composerImpl, false, true, false, false)
        composerImpl.r(false)
        composerImpl.r(true)
        composerImpl.r(false)
        composerImpl.r(false)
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
        // This last call closes the outer row.
        g8.a_2.B(composerImpl, false, true, false, false)
    }
}
