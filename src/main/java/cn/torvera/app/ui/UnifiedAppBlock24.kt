package cn.torvera.app.ui

import p0.*

// 只关闭待处理提示框的按钮。
internal class UnifiedAppBlock24(
    private val tap: () -> Unit,
    private val pending: p0.v0_2<Boolean>,
) : (p0.l_2, Int) -> Unit {
    companion object {
        @JvmStatic
        fun dismissPending(tap: () -> Unit, pending: p0.v0_2<Boolean>) {
            tap()
            // Only the prompt flag is cleared; the stored pending order stays, so the prompt can
            // come back later.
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

        val composerImpl = composer as p0.p
        composerImpl.W(894046492)
        // Only tap is compared, so a new pending state object alone keeps the handler bound to the
        // old one.
        val changed = composerImpl.f(tap)
        val onTap = tap
        val pendingState = pending
        val stored = composerImpl.L()
        val dismissAction: () -> Unit
        if (changed || stored === p0.k_2.a) {
            dismissAction = UnifiedActionRunner(onTap, pendingState, 1) as () -> Unit
            composerImpl.i0(dismissAction)
        } else {
            dismissAction = stored as () -> Unit
        }

        composerImpl.r(false)
        n0.a1_2.p(dismissAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_5, composerImpl, 805306368, 510)
    }
}
