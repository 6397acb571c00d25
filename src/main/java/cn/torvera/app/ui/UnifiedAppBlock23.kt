package cn.torvera.app.ui

import android.app.Activity
import android.content.Intent
import cn.torvera.campuscard.SchoolActivity
import app.school.ElectricViewModel
import p0.*
import b.*

// 关闭待处理提示框并打开 SchoolActivity，mode 取决于已存的订单类型。
internal class UnifiedAppBlock23(
    private val tap: () -> Unit,
    private val school: b.i_2<Intent>,
    private val activity: Activity,
    private val campus: ElectricViewModel,
    private val pending: p0.v0_2<Boolean>,
) : (p0.l_2, Int) -> Unit {
    companion object {

        @JvmStatic
        fun openSchoolActivity(
            tap: () -> Unit,
            school: b.i_2<Intent>,
            activity: Activity,
            viewModel: ElectricViewModel,
            pending: p0.v0_2<Boolean>,
        ) {
            tap()
            // Close the prompt before launching, so it is already gone when the user comes back
            // from SchoolActivity.
            pending.value = false
            // Any pending mode other than "electric", including a missing one, opens the activity
            // in payment mode.
            val mode = if (viewModel.prefs.getPendingMode() == "electric") "electric" else "payment"
            school.a(Intent(activity, SchoolActivity::class.java).putExtra("mode", mode))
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
        composerImpl.W(894038460)
        // tap is compared by equality and the launcher, activity and view model by identity;
        // pending is not compared, so only these four rebuild the cached handler.
        val changed = composerImpl.f(tap) or composerImpl.h(school) or composerImpl.h(activity) or composerImpl.h(campus)
        val onTap = tap
        val launcher = school
        val host = activity
        val viewModel = campus
        val pendingState = pending
        val stored = composerImpl.L()
        val openAction: () -> Unit
        if (changed || stored === p0.k_2.a) {
            openAction = UnifiedAppRunner(onTap, launcher, host, viewModel, pendingState) as () -> Unit
            composerImpl.i0(openAction)
        } else {
            openAction = stored as () -> Unit
        }
        composerImpl.r(false)
        n0.a1_2.p(openAction, null, false, null, null, null, null, UnifiedAppLambda17 as x0.a_2, composerImpl, 805306368, 510)
    }
}
