package cn.torvera.app.ui

import n0.d5
import app.snapshot.t1_2
import app.school.ElectricViewModel
import p0.*

// 待处理订单提示：说明文字，以及继续原订单和清除订单两个按钮。
internal class UnifiedAppBlock25(
    private val tap: () -> Unit,
    private val campus: ElectricViewModel,
    private val pending: p0.v0_2<Boolean>,
) : (p0.l_2, Int) -> Unit {
    companion object {

        @JvmStatic
        fun onContinueOrder(tap: () -> Unit, viewModel: ElectricViewModel, pending: p0.v0_2<Boolean>) {
            tap()
            // Continuing resumes the existing order instead of starting a new one; the text above
            // warns this avoids charging twice.
            viewModel.resumePendingOrder()
            pending.value = false
        }

        @JvmStatic
        fun onResetOrder(tap: () -> Unit, viewModel: ElectricViewModel, pending: p0.v0_2<Boolean>) {
            tap()
            // Resetting deletes the saved order, so the prompt will not offer to continue it
            // again.
            viewModel.prefs.clearPendingOrder()
            pending.value = false
        }
    }

    override fun invoke(composer: p0.l_2, flags: Int) {
        if ((flags and 3) == 2) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }

        val onTap = tap
        val viewModel = campus
        val pendingState = pending
        val composerImpl = composer as p0.p

        composerImpl.W(-483455358)
        val measurePolicy = y.t_2.a(y.j_2.c, b1.b_2.m, composerImpl)
        composerImpl.W(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val nodeFactory = w1.i_2.b
        val skippableUpdate = u1.t0_2.h(b1.l_2.a)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        p0.q.O(measurePolicy, composerImpl, w1.i_2.e)
        p0.q.O(localMap, composerImpl, w1.i_2.d)
        val setCompositeKeyHash = w1.i_2.f
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            g8.a_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        g8.a_2.u(0, skippableUpdate, t1_2(composerImpl), composerImpl, 2058660585)
        d5.b("继续原订单，避免重复充值。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070)
        composerImpl.W(2085843225)
        // Both buttons use the same change check; the last argument, 0 or 1, picks continue or
        // reset inside the shared action class.
        val continueChanged = composerImpl.f(onTap) or composerImpl.h(viewModel)
        val stored = composerImpl.L()
        val empty = p0.k_2.a
        val continueAction: () -> Unit
        if (continueChanged || stored === empty) {
            continueAction = UnifiedAppAction(onTap, viewModel, pendingState, 0) as () -> Unit
            composerImpl.i0(continueAction)
        } else {
            continueAction = stored as () -> Unit
        }

        composerImpl.r(false)
        n0.a1_2.p(continueAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_7, composerImpl, 805306368, 510)
        composerImpl.W(2085846746)
        val resetChanged = composerImpl.f(onTap) or composerImpl.h(viewModel)
        val storedReset = composerImpl.L()
        val resetAction: () -> Unit
        if (resetChanged || storedReset === empty) {
            resetAction = UnifiedAppAction(onTap, viewModel, pendingState, 1) as () -> Unit
            composerImpl.i0(resetAction)
        } else {
            resetAction = storedReset as () -> Unit
        }
        composerImpl.r(false)
        n0.a1_2.p(resetAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_8, composerImpl, 805306368, 510)

        g8.a_2.B(composerImpl, false, true, false, false)
    }
}
