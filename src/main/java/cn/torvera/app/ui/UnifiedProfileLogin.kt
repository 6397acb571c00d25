/*
 * Builds the column content for the student card entry: a title, then either a loading bar or a
 * button, then any error text. The button's click action comes from studentCardAction and is
 * cached in the composition. Recomposition reuses that one lambda until context, vm or login
 * changes.
 */
package cn.torvera.app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import cn.torvera.app.utils.HapticHelper
import app.school.ElectricViewModel
import cn.torvera.app.ui.theme.AppColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeUi
import app.compose.Material3

fun UnifiedProfileLogin(vm: ElectricViewModel, context: Context, login: () -> Unit): (ColumnScope, Composer, Int) -> Unit =
    { _, composer, flags ->
        if ((flags and 17) == 16 && composer.skipping) {
            // When the flags show no change and the composer allows skipping, the whole body is
            // skipped and the UI emitted earlier stays on screen.
            composer.skipToGroupEnd()
        } else {
            Material3.Text("电子学生卡", Modifier.padding(0.0f.dp, 14f.dp, 0.0f.dp, 0.0f.dp), 0L, ComposeUi.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131060)
            
            // While the student card loads, a full-width progress indicator replaces the button so it
            // cannot be pressed twice.
            if (vm.detailLoading.value) {
                composer.startReplaceableGroup(852974579)
                Material3.LinearProgressIndicator(Modifier.fillMaxWidth(1.0f).padding(0.0f.dp, 16f.dp), 0L, 0L, composer, 6, 14)
                composer.endReplaceableGroup()
            } else {
                // Separate group keys for the two branches keep each branch's remembered values
                // apart when detailLoading toggles.
                composer.startReplaceableGroup(852977576)
                composer.startReplaceableGroup(852978206)
                
                // invalid is true if any of the three captured values differs from the last
                // composition, so a new action is built instead of one holding a stale vm or
                // login.
                val invalid = composer.changedInstance(context) or composer.changedInstance(vm) or composer.changed(login)
                val remembered = composer.rememberedValue()
                // Composer.Empty means nothing is remembered yet, as on first composition, so an
                // action is built then too.
                val onClick = if (invalid || remembered == Composer.Empty) {
                    val action = studentCardAction(context, vm, login)
                    composer.updateRememberedValue(action)
                    action
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                
                // The cast is needed because rememberedValue is untyped; the slot only ever holds
                // the action stored above.
                Material3.TextButton(onClick as () -> Unit, null, false, null, null, null, null, 
                          UnifiedStudentCardLabel as ComposableLambda, composer, 0x30000000, 0x1FE)
                composer.endReplaceableGroup()
            }
            
            // detailError is shown as small text under the button only when it is non-null.
            val message = vm.detailError.value
            if (message != null) {
                Material3.Text(message, null, AppColors.getTextSecondary(composer, 6), ComposeUi.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
            }
        }
    }

// 触感反馈后，需要登录时调用 login，否则提交
private fun studentCardAction(
    context: Context,
    vm: ElectricViewModel,
    login: () -> Unit,
): () -> Unit = {
    HapticHelper.tick(context)
    if (vm.isNeedsUpdate()) {
        // The haptic tick has already fired, so both branches give the same feedback.
        login()
    } else {
        vm.loadAccountDetail(true)
    }
}
