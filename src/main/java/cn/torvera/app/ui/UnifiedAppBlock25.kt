@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import app.school.ElectricViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater

// 待处理订单提示：说明文字，以及继续原订单和清除订单两个按钮。
internal class UnifiedAppBlock25(
    private val tap: () -> Unit,
    private val campus: ElectricViewModel,
    private val pending: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    companion object {

        @JvmStatic
        fun onContinueOrder(tap: () -> Unit, viewModel: ElectricViewModel, pending: MutableState<Boolean>) {
            tap()
            // Continuing resumes the existing order instead of starting a new one; the text above
            // warns this avoids charging twice.
            viewModel.resumePendingOrder()
            pending.value = false
        }

        @JvmStatic
        fun onResetOrder(tap: () -> Unit, viewModel: ElectricViewModel, pending: MutableState<Boolean>) {
            tap()
            // Resetting deletes the saved order, so the prompt will not offer to continue it
            // again.
            viewModel.prefs.clearPendingOrder()
            pending.value = false
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }

        val onTap = tap
        val viewModel = campus
        val pendingState = pending
        val composerImpl = composer as Composer

        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUi.NodeConstructor
        val skippableUpdate = ComposeUi.modifierMaterializerOf(Modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(measurePolicy, composerImpl, ComposeUi.SetMeasurePolicy)
        ComposeRuntime.set(localMap, composerImpl, ComposeUi.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUi.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.materialize(0, skippableUpdate, SkippableUpdater<Any>(composerImpl), composerImpl, 2058660585)
        Material3.Text("继续原订单，避免重复充值。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070)
        composerImpl.startReplaceableGroup(2085843225)
        // Both buttons use the same change check; the last argument, 0 or 1, picks continue or
        // reset inside the shared action class.
        val continueChanged = composerImpl.changed(onTap) or composerImpl.changedInstance(viewModel)
        val stored = composerImpl.rememberedValue()
        val empty = Composer.Empty
        val continueAction: () -> Unit
        if (continueChanged || stored === empty) {
            continueAction = UnifiedAppAction(onTap, viewModel, pendingState, 0) as () -> Unit
            composerImpl.updateRememberedValue(continueAction)
        } else {
            continueAction = stored as () -> Unit
        }

        composerImpl.endReplaceableGroup()
        Material3.TextButton(continueAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_7, composerImpl, 805306368, 510)
        composerImpl.startReplaceableGroup(2085846746)
        val resetChanged = composerImpl.changed(onTap) or composerImpl.changedInstance(viewModel)
        val storedReset = composerImpl.rememberedValue()
        val resetAction: () -> Unit
        if (resetChanged || storedReset === empty) {
            resetAction = UnifiedAppAction(onTap, viewModel, pendingState, 1) as () -> Unit
            composerImpl.updateRememberedValue(resetAction)
        } else {
            resetAction = storedReset as () -> Unit
        }
        composerImpl.endReplaceableGroup()
        Material3.TextButton(resetAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_8, composerImpl, 805306368, 510)

        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
    }
}
