/*
 * Emits a card column through explicit composer group and node calls: a header row with an icon, a
 * title and a button, a tappable box with the current use code or a placeholder, a divider, and a
 * row with a hint and a switch. The header button opens the code modal when logged in and
 * otherwise calls onLifeLogin, and tapping the box copies the code. The code and switch state come
 * from the view model's useCodeData when it exists, else from values saved in PrefsHelper. Click
 * listeners live in remembered composer slots and are rebuilt only when a captured key changes.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import android.content.Context

import cn.torvera.app.model.UseCodeData
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Air
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater

/**
 * Because it implements (ColumnScope, Composer, Int) -> Unit, an instance can be passed wherever a
 * column content block is expected, and its four fields are what the body and its listeners
 * capture. viewModel may be null; then opening the modal, the copy toast and the switch action do
 * nothing, and the code and switch state fall back to PrefsHelper.
 */
class DryerCodeCardContent(
    private val viewModel: MainViewModel?,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
    private val onLifeLogin: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Rebuilds the whole card on every call that is not skipped; columnScope is never read, since
     * the column is laid out through explicit composer calls.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Only when the masked change bits are exactly 16 may the body be skipped. Even then it is
        // skipped only if skipping reports true, in which case skipToGroupEnd() runs and nothing below is emitted.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The card column gets 18 dp horizontal and 16 dp vertical padding; spacing18 is reused as
        // the icon size.
        val spacing18 = 18f
        val spacing16 = 16f
        val columnModifier = Modifier.padding(spacing18.dp, spacing16.dp)

        // Card column
        composer.startReplaceableGroup(-483455358)
        // Each layout below repeats the same sequence: group start, measure policy, locals, node
        // create-or-reuse, then content. The closing endGroups(...) calls must match these startReplaceableGroup(...) openings
        // one for one, or group nesting breaks.
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        // Inner group around node creation; the key hash and composition locals read next belong
        // to this position and are written into the new or reused node.
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // One node factory serves all five layouts in this card.
        val nodeFactory = ComposeUi.NodeConstructor
        val columnContent = ComposeUi.modifierMaterializerOf(columnModifier)
        composer.startReusableNode()
        // When inserting is true a new node is created from nodeFactory. Otherwise the existing one is
        // reused via useNode().
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // These setter references are fetched once and reused for the header, title, box and
        // status rows as well.
        val setMeasurePolicy = ComposeUi.SetMeasurePolicy
        ComposeRuntime.set(columnPolicy, composer, setMeasurePolicy)
        val setLocals = ComposeUi.SetResolvedCompositionLocals
        ComposeRuntime.set(columnLocals, composer, setLocals)
        val setKeyHash = ComposeUi.SetCompositeKeyHash
        // The key hash is written when the node is new, or when the remembered value at this slot
        // differs from the current hash; otherwise the node keeps the hash it already has.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeRuntime.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composer, columnContent, composer, 0, 2058660585)

        // Header row: icon, title and the button that opens the code modal
        val headerModifier = Modifier.fillMaxWidth(1.0f)
        // Shared by the header and status rows: SpaceBetween pushes the first and last child to
        // opposite ends, with children centred vertically.
        val rowArrangement = Arrangement.SpaceBetween
        val rowAlignment = Alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val headerPolicy = Foundation.rowMeasurePolicy(rowArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerContent = ComposeUi.modifierMaterializerOf(headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(headerPolicy, composer, setMeasurePolicy)
        ComposeRuntime.set(headerLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            ComposeRuntime.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composer, headerContent, composer, 0, 2058660585)
        // Nested row with Arrangement.Start keeps the icon, spacer and title together as one left
        // child, so SpaceBetween places that group opposite the button.
        composer.startReplaceableGroup(693286680)
        val titlePolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val titleKeyHash = composer.compoundKeyHash
        val titleLocals = composer.currentCompositionLocalMap
        val titleContent = ComposeUi.modifierMaterializerOf(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(titlePolicy, composer, setMeasurePolicy)
        ComposeRuntime.set(titleLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
            ComposeRuntime.setCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
        }
        // This row invokes the modifier materializer directly and opens group 2058660585 by hand
        // on the next line, whereas the other layouts pass the materializer and that value to
        // ComposeRuntime.materialize.
        titleContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val accent = AppColors.getAccent(composer, 6)
        Material3.Icon(Icons.Outlined.Air, null, Modifier.size(spacing18.dp), accent, composer, 432, 0)
        val spacing8 = 8f
        Foundation.Spacer(Modifier.width(spacing8.dp), composer)
        val titleSize = ComposeUi.sp(13)
        val titleWeight = FontWeight.SemiBold
        Material3.Text("\u5439\u98ce\u673a\u4f7f\u7528\u7801", null, AppColors.getTextSecondary(composer, 6), titleSize, titleWeight, null, 0L, null, 0L,
            0, false, 0, 0, null, composer, 199686, 0, 131026)
        // Closes the inner title row, so the button that follows becomes the header's second
        // child.
        ComposeRuntime.endGroups(composer, false, true, false, false)
        composer.startReplaceableGroup(-1478286587)
        // The keys are joined with or rather than ||, so every changed and changedInstance call
        // runs on each pass; short-circuiting would skip calls and leave the slot read by
        // rememberedValue out of step with the previous composition.
        val openChanged = composer.changedInstance(context) or composer.changedInstance(viewModel) or composer.changed(onLifeLogin)
        // Reads the listener stored in this slot during the previous composition.
        var openClick = composer.rememberedValue()
        // The Composer.Empty comparison covers the first composition, when nothing has been
        // remembered yet.
        if (openChanged || openClick == Composer.Empty) {
            // Logged-in users get the code modal, others are sent to login
            val listener: () -> Unit = {
                HapticHelper.click(context)
                if (PrefsHelper.isLoggedIn()) {
                    // Login is checked when the click happens, not when the card was composed;
                    // with a null viewModel a logged-in click gives only the haptic.
                    viewModel?.openDryerCodeModal()
                } else {
                    onLifeLogin()
                }
            }
            openClick = listener
            // Storing the new listener lets later compositions reuse it until context, viewModel
            // or onLifeLogin changes.
            composer.updateRememberedValue(openClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenCode = openClick as () -> Unit
        composer.endReplaceableGroup()
        val spacing6 = 6f
        // Narrows the button's horizontal content padding to 6 dp.
        val openButtonPadding = PaddingValues(horizontal = spacing6.dp)
        val openButtonContent = ComposableSingletons.UserScreenKt.lambda_4
        Material3.TextButton(onOpenCode, null, false, null, null, openButtonPadding, null, openButtonContent, composer, 817889280, 382)
        ComposeRuntime.endGroups(composer, false, true, false, false)
        val spacing4 = 4f
        Foundation.Spacer(Modifier.height(spacing4.dp), composer)

        // Shown code: the view model's one if present, else the saved one; none when logged out
        // An empty string from either source counts as absent. For example, an empty view-model
        // code with a saved code "1234" shows "1234", and both empty gives null and the
        // placeholder.
        val useCode: String? = if (PrefsHelper.isLoggedIn()) {
            // When viewModel or its useCodeData is null, the chain falls straight through to the
            // saved code.
            viewModel?.useCodeData?.useCode?.takeIf { it.isNotEmpty() }
                ?: PrefsHelper.getUseCode().takeIf { it.isNotEmpty() }
        } else {
            null
        }
        val codeBoxModifier = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(10.dp))
        composer.startReplaceableGroup(-396204932)
        // useCode is a key because the listener captures it; without it, a changed code would keep
        // the old listener and copy the previous value.
        val copyChanged = composer.changed(useCode) or composer.changedInstance(context) or composer.changedInstance(clipboardManager) or
            composer.changedInstance(viewModel)
        var copyClick = composer.rememberedValue()
        if (copyChanged || copyClick == Composer.Empty) {
            // Copies the code to the clipboard
            val listener: () -> Unit = {
                if (useCode != null && useCode.length != 0) {
                    // Reached only with a non-empty code, so tapping the placeholder gives no
                    // haptic, copy or toast; with a null viewModel the clipboard is still written
                    // and only the toast is lost.
                    HapticHelper.doubleClick(context)
                    clipboardManager.setText(AnnotatedString(useCode))
                    viewModel?.setToastMessage(USE_CODE_TOAST)
                }
            }
            copyClick = listener
            composer.updateRememberedValue(copyClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onCopy = copyClick as () -> Unit
        composer.endReplaceableGroup()
        // clickable sits after the clip and before the padding, so the click area follows the 10
        // dp rounded shape and includes the 4 dp vertical padding.
        val codeBoxClickable = codeBoxModifier.clickable(onClick = onCopy).padding(0.0f.dp, spacing4.dp)
        composer.startReplaceableGroup(733328855)
        // Box content is aligned to the top end corner.
        val boxPolicy = Foundation.rememberBoxMeasurePolicy(Alignment.TopEnd, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxContent = ComposeUi.modifierMaterializerOf(codeBoxClickable)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(boxPolicy, composer, setMeasurePolicy)
        ComposeRuntime.set(boxLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            ComposeRuntime.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composer, boxContent, composer, 0, 2058660585)
        // Each branch opens its own group key, so switching between code and placeholder swaps
        // whole groups instead of reusing the other branch's slots.
        if (useCode != null && useCode.length != 0) {
            composer.startReplaceableGroup(1419165259)
            val codeSize = ComposeUi.sp(34)
            val codeWeight = FontWeight.Bold
            val codeLetterSpacing = ComposeUi.sp(2)
            Material3.Text(useCode, null, AppColors.getTextPrimary(composer, 6), codeSize, codeWeight, FontFamily.Monospace, codeLetterSpacing, null, 0L, 0,
                false, 0, 0, null, composer, 12782592, 0, 130834)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1419565748)
            // Login is read again here: a logged-out user always lands in this branch because
            // useCode is null and sees the second string, while a logged-in user with no code sees
            // the first.
            val placeholder = if (PrefsHelper.isLoggedIn()) "\u6682\u672a\u83b7\u53d6\u5230\u4f7f\u7528\u7801"
            else "\u767b\u5f55\u540e\u67e5\u770b\u4f7f\u7528\u7801"
            val placeholderSize = ComposeUi.sp(17)
            val placeholderWeight = FontWeight.Bold
            Material3.Text(placeholder, null, AppColors.getTextSecondary(composer, 6), placeholderSize, placeholderWeight, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 199680, 0, 131026)
            composer.endReplaceableGroup()
        }
        // Closes the code box.
        ComposeRuntime.endGroups(composer, false, true, false, false)
        Foundation.Spacer(Modifier.height(spacing6.dp), composer)
        Material3.HorizontalDivider(null, 1, AppColors.getBorder(composer, 6), composer, 48, 1)
        Foundation.Spacer(Modifier.height(spacing8.dp), composer)

        // Enable switch, usable only when logged in
        val useCodeData: UseCodeData? = viewModel?.useCodeData
        // Status comes from useCodeData whenever that object exists, even if its code was empty;
        // the saved boolean is mapped to 1 or 0 only when there is no useCodeData.
        val useCodeStatus = if (useCodeData != null) {
            useCodeData.useCodeStatus
        } else {
            if (PrefsHelper.getUseCodeStatus()) 1 else 0
        }
        // Only a status of exactly 1 turns the switch on; for example 0 and 2 both show it off.
        val isCodeEnabled = useCodeStatus == 1
        val statusModifier = Modifier.fillMaxWidth(1.0f)
        composer.startReplaceableGroup(693286680)
        val statusPolicy = Foundation.rowMeasurePolicy(rowArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val statusKeyHash = composer.compoundKeyHash
        val statusLocals = composer.currentCompositionLocalMap
        val statusContent = ComposeUi.modifierMaterializerOf(statusModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(statusPolicy, composer, setMeasurePolicy)
        ComposeRuntime.set(statusLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
            ComposeRuntime.setCompositeKeyHash(statusKeyHash, composer, statusKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composer, statusContent, composer, 0, 2058660585)
        // The 12 dp end padding keeps the hint text from running into the switch on its right.
        val hintModifier = Foundation.rowWeight(1.0f).padding(0.0f.dp, 0.0f.dp, 12f.dp, 0.0f.dp)
        val hintSize = ComposeUi.sp(12)
        Material3.Text("\u5439\u98ce\u673a\u952e\u76d8\u8f93\u5165\u6b64\u7801\u542f\u52a8", hintModifier, AppColors.getTextSecondary(composer, 6),
            hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056)
        // Login is read once more at composition time; this value decides whether the switch
        // accepts input.
        val loggedIn = PrefsHelper.isLoggedIn()
        val switchColors: SwitchColors = Material3.switchColors(AppColors.getOnAccent(composer, 6), AppColors.getAccent(composer, 6),
            AppColors.getTextSecondary(composer, 6), AppColors.getBorder(composer, 6), composer)
        composer.startReplaceableGroup(-1478184791)
        // Only context and viewModel are keys; the listener takes the new checked value as its
        // argument instead of capturing isCodeEnabled.
        val toggleChanged = composer.changedInstance(context) or composer.changedInstance(viewModel)
        var toggleClick = composer.rememberedValue()
        if (toggleChanged || toggleClick == Composer.Empty) {
            val listener: (Boolean) -> Unit = { checked ->
                HapticHelper.click(context)
                viewModel?.toggleUseCodeStatus(checked)
            }
            toggleClick = listener
            composer.updateRememberedValue(toggleClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggle = toggleClick as (Boolean) -> Unit
        composer.endReplaceableGroup()
        // The checked value is recomputed from data on each composition and is not held locally,
        // so after a tap the switch moves only once useCodeData or the saved status changes and
        // the card recomposes.
        Material3.Switch(isCodeEnabled, onToggle, null, loggedIn, switchColors, null, composer, 0, 76)
        // Closes the status row; the next call closes the card column, keeping the pairing with
        // the two outermost openings.
        ComposeRuntime.endGroups(composer, false, true, false, false)
        ComposeRuntime.endGroups(composer, false, true, false, false)
    }

}

/**
 * Toast text sent to setToastMessage after a successful copy; private to this file.
 */
private const val USE_CODE_TOAST = "\u5df2\u590d\u5236\u5439\u98ce\u673a\u4f7f\u7528\u7801"
