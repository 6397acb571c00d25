package cn.torvera.app.ui

import android.content.Context

import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper

import app.snapshot.t1_2

import v5.l3_2
import v5.yc
import p0.*

/**
 * Row holding the close button and the roll button. The roll button's label depends on
 * remainTimes.
 */
class UserScreenRollButton(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val remainTimes: Int,
    private val isRolling: Boolean
) : (p0.l_2, Int) -> Unit {

    override fun invoke(composer: p0.l_2, changed: Int) {
        // With masked change bits of exactly 2 and D() true, the whole row is skipped via Q().
        if ((changed and 3) == 2) {
            val skipping = composer as p0.p
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        val rowAlignment = b1.b_2.k
        val composerImpl = composer as p0.p

        // Row with the close button and the roll button
        composerImpl.W(693286680)
        val rowPolicy = y.u0_2.a(y.j_2.a, rowAlignment, composerImpl)
        composerImpl.W(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.n()
        val nodeFactory = w1.i_2.b
        val modifier = b1.l_2.a
        val rowContent = u1.t0_2.h(modifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        p0.q.O(rowPolicy, composerImpl, w1.i_2.e)
        p0.q.O(rowLocals, composerImpl, w1.i_2.d)
        val setKeyHash = w1.i_2.f
        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
            g8.a_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        // Row content is invoked directly here, before the children are emitted, with the group
        // key 2058660585 matching the other layouts.
        g8.a_2.u(0, rowContent, t1_2(composerImpl), composerImpl, 2058660585)
        composerImpl.W(-1622239732)
        val viewModelChanged = composerImpl.h(viewModel)
        var closeClick = composerImpl.L()
        val emptySlot = p0.k_2.a
        // The close listener depends only on viewModel, so it is recreated only when that instance
        // changes.
        if (viewModelChanged || closeClick == emptySlot) {
            val listener: () -> Unit = {
                viewModel.closeDryerCodeModal()
            }
            closeClick = listener
            composerImpl.i0(closeClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClose = closeClick as () -> Unit
        composerImpl.r(false)
        n0.a1_2.p(onClose, null, false, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_11, composerImpl,
            805306368, 510)
        yc.a(androidx.compose.foundation.layout.c_2.n(modifier, 4f), composerImpl)
        composerImpl.W(-1622231693)
        val rollChanged = composerImpl.h(context) or composerImpl.h(viewModel)
        var rollClick = composerImpl.L()
        // The roll listener itself does not check remaining rolls. The guard lives only in the
        // button's enabled flag below.
        if (rollChanged || rollClick == emptySlot) {
            val listener: () -> Unit = {
                HapticHelper.click(context)
                viewModel.rollNewUseCode()
            }
            rollClick = listener
            composerImpl.i0(rollClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onRoll = rollClick as () -> Unit
        composerImpl.r(false)
        // Rolling is allowed only with at least one roll left and none in progress. For example,
        // remainTimes 0 or an active roll disables the button.
        val canRoll = remainTimes > 0 && !isRolling
        // The border uses the accent colour at 0.5 alpha. The label lambda is rebuilt with the
        // current remainTimes on each composition.
        n0.a1_2.l(onRoll, null, canRoll, d0.e_2.a(14), null, l3_2.a(1, h1.s_2.b(0.5f, AppColors.getAccent(composerImpl, 6))),
            null, null, x0.f_2.b(composerImpl, -1310187718, UserScreenRemainTimesLabel(remainTimes)), composerImpl, 805306368, 434)
        g8.a_2.B(composerImpl, false, true, false, false)
    }
}
