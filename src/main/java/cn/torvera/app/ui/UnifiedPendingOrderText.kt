/*
 * Lays out the pending-order prompt as a column by hand. It opens groups and a layout node, sets
 * the column's measure policy and composition locals, then emits a text and two text buttons. Each
 * button's click action is a UnifiedAppAction over tap, campus and pending, cached in its own
 * replaceable group and rebuilt when tap or campus changes. The companion holds the two outcomes:
 * onContinueOrder resumes the stored order and onResetOrder clears it from preferences. Both call
 * tap first and hide the prompt last.
 */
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
internal class UnifiedPendingOrderText(
    private val tap: () -> Unit,
    private val campus: ElectricViewModel,
    private val pending: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    companion object {

        @JvmStatic
        fun onContinueOrder(tap: () -> Unit, viewModel: ElectricViewModel, pending: MutableState<Boolean>) {
            tap()
            viewModel.resumePendingOrder()
            // pending is cleared only after resumePendingOrder returns, so an exception there
            // leaves the prompt visible.
            pending.value = false
        }

        @JvmStatic
        fun onResetOrder(tap: () -> Unit, viewModel: ElectricViewModel, pending: MutableState<Boolean>) {
            tap()
            viewModel.prefs.clearPendingOrder()
            // Like onContinueOrder, the prompt is hidden only after the preferences call returns.
            pending.value = false
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }


        composer.startReplaceableGroup(-483455358)
        // Top arrangement with start alignment stacks the children downward from the leading edge.
        val measurePolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUi.NodeConstructor
        val skippableUpdate = ComposeUi.modifierMaterializerOf(Modifier)
        // createNode runs only while the composer is inserting, on first composition; later passes
        // reuse the existing node through useNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(measurePolicy, composer, ComposeUi.SetMeasurePolicy)
        ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUi.SetCompositeKeyHash
        // The key hash is written on insert, or when the remembered value differs from the current
        // hash, so an unchanged node is not updated again.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.materialize(0, skippableUpdate, SkippableUpdater<Any>(composer), composer, 2058660585)
        Material3.Text("继续原订单，避免重复充值。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        // Each button has its own group key, so the continue and reset actions occupy separate
        // remembered slots and never replace each other.
        composer.startReplaceableGroup(2085843225)
        val continueChanged = composer.changed(tap) or composer.changedInstance(campus)
        val stored = composer.rememberedValue()
        val continueAction: () -> Unit
        if (continueChanged || stored === Composer.Empty) {
            continueAction = UnifiedAppAction(tap, campus, pending, 0) as () -> Unit
            composer.updateRememberedValue(continueAction)
        } else {
            continueAction = stored as () -> Unit
        }

        composer.endReplaceableGroup()
        Material3.TextButton(continueAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_7, composer, 805306368, 510)
        composer.startReplaceableGroup(2085846746)
        val resetChanged = composer.changed(tap) or composer.changedInstance(campus)
        val storedReset = composer.rememberedValue()
        val resetAction: () -> Unit
        if (resetChanged || storedReset === Composer.Empty) {
            resetAction = UnifiedAppAction(tap, campus, pending, 1) as () -> Unit
            composer.updateRememberedValue(resetAction)
        } else {
            resetAction = storedReset as () -> Unit
        }
        composer.endReplaceableGroup()
        Material3.TextButton(resetAction, null, false, null, null, null, null, `ComposableSingletons$UnifiedAppKt`.lambda_8, composer, 805306368, 510)

        // This call must stay after both buttons: the column node and the two groups opened before
        // the text have no other closing call in this method.
        ComposeRuntime.endGroups(composer, false, true, false, false)
    }
}
