package cn.torvera.app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import cn.torvera.app.utils.HapticHelper
import n0.d5
import n0.s2_2
import app.charge.xe
import app.school.ElectricViewModel
import cn.torvera.app.ui.theme.AppColors

fun UnifiedProfileLogin(vm: ElectricViewModel, context: Context, login: () -> Unit): (y.u_2, Composer, Int) -> Unit =
    { _, composer, flags ->
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d5.b("电子学生卡", androidx.compose.foundation.layout.a_2.l(b1.l_2.a, 0.0f, 14f, 0.0f, 0.0f, 13), 0L, xe.b(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131060)
            
            // While a submission runs, a full-width progress indicator replaces the button so it
            // cannot be pressed twice.
            if (vm.submitting.value) {
                composer.startReplaceableGroup(852974579)
                s2_2.b(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d(b1.l_2.a, 1.0f), 0.0f, 16f, 1), 0L, 0L, composer, 6, 14)
                composer.endReplaceableGroup()
            } else {
                // Separate group keys for the two branches keep each branch's remembered values
                // apart when submitting toggles.
                composer.startReplaceableGroup(852977576)
                composer.startReplaceableGroup(852978206)
                
                // The click lambda captures context, vm and login, so a change in any of them
                // rebuilds it.
                val invalid = composer.changedInstance(context) or composer.changedInstance(vm) or composer.changed(login)
                val remembered = composer.rememberedValue()
                val onClick = if (invalid || remembered == Composer.Empty) {
                    val typedPayload = CampusBalanceAction(context, vm, login)
                    composer.updateRememberedValue(typedPayload)
                    typedPayload
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                
                n0.a1_2.p(onClick as () -> Unit, null, false, null, null, null, null, 
                          UnifiedAppLambda10 as x0.a_2, composer, 0x30000000, 0x1FE)
                composer.endReplaceableGroup()
            }
            
            // pendingAction is shown as small text under the button only when it is non-null.
            val message = vm.pendingAction.value
            if (message != null) {
                d5.b(message, null, AppColors.getTextSecondary(composer, 6), xe.b(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
            }
        }
    }

// 触感反馈后，需要登录时调用 login，否则提交
private fun CampusBalanceAction(
    context: Context,
    vm: ElectricViewModel,
    login: () -> Unit,
): () -> Unit = {
    HapticHelper.tick(context)
    if (vm.isNeedsUpdate()) {
        login()
    } else {
        vm.submitPayment(true)
    }
}
