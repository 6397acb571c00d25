/*
 * Lays out a row with a close text button, a 4 dp spacer and an outlined roll button, writing the
 * row's group and node calls by hand. The close listener tells the view model to close the dryer
 * code modal; the roll listener gives a haptic click and asks it to roll a new use code. Both
 * listeners are remembered in the composer and rebuilt only when their captured keys change. The
 * roll button is enabled only while rolls remain and none is running, and its label is a
 * UserScreenRemainTimesLabel for the same count.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import android.content.Context

import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color

class UserScreenRollButton(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val remainTimes: Int,
    private val isRolling: Boolean
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // With masked change bits of exactly 2 and skipping true, the whole row is skipped via skipToGroupEnd().
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val rowAlignment = Alignment.CenterVertically

        // Row with the close button and the roll button
        composer.startReplaceableGroup(693286680)
        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUi.NodeConstructor
        val rowContent = ComposeUi.modifierMaterializerOf(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(rowPolicy, composer, ComposeUi.SetMeasurePolicy)
        ComposeRuntime.set(rowLocals, composer, ComposeUi.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUi.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeRuntime.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(0, rowContent, SkippableUpdater<Any>(composer), composer, 2058660585)
        composer.startReplaceableGroup(-1622239732)
        // The close listener captures only viewModel, so that is its only key.
        val viewModelChanged = composer.changedInstance(viewModel)
        var closeClick = composer.rememberedValue()
        if (viewModelChanged || closeClick == Composer.Empty) {
            val listener: () -> Unit = {
                viewModel.closeDryerCodeModal()
            }
            closeClick = listener
            composer.updateRememberedValue(closeClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClose = closeClick as () -> Unit
        composer.endReplaceableGroup()
        Material3.TextButton(onClose, null, false, null, null, null, null, ComposableSingletons.UserScreenKt.lambda_11, composer,
            805306368, 510)
        Foundation.Spacer(Modifier.width(4f.dp), composer)
        composer.startReplaceableGroup(-1622231693)
        val rollChanged = composer.changedInstance(context) or composer.changedInstance(viewModel)
        var rollClick = composer.rememberedValue()
        if (rollChanged || rollClick == Composer.Empty) {
            val listener: () -> Unit = {
                HapticHelper.click(context)
                viewModel.rollNewUseCode()
            }
            rollClick = listener
            composer.updateRememberedValue(rollClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onRoll = rollClick as () -> Unit
        composer.endReplaceableGroup()
        // For example remainTimes 3 with no roll running enables the button; 0, or any count while
        // isRolling is true, disables it.
        val canRoll = remainTimes > 0 && !isRolling
        // The accent value is a packed colour, turned into a Color through its ULong form and
        // drawn as a 1 dp border at half opacity. The label is wrapped by composableLambda under a
        // fixed key and gets a fresh UserScreenRemainTimesLabel built from the current
        // remainTimes.
        Material3.OutlinedButton(onRoll, null, canRoll, RoundedCornerShape(14.dp), null, BorderStroke(1.dp, Color(AppColors.getAccent(composer, 6).toULong()).copy(alpha = 0.5f)),
            null, null, composableLambda(composer, -1310187718, true, UserScreenRemainTimesLabel(remainTimes)), composer, 805306368, 434)
        // Closes the row opened at the top of this method and must stay paired with that opening.
        ComposeRuntime.endGroups(composer, false, true, false, false)
    }
}
