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
 * Draws the dryer use-code card. It shows a header with an open button, the current code (tap to
 * copy) and a row with an enable switch. It runs as a column-scoped content lambda.
 */
class DryerCodeCardContent(
    private val viewModel: MainViewModel?,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
    private val onLifeLogin: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Only when the masked change bits are exactly 16 may the body be skipped. Even then it is
        // skipped only if skipping reports true, in which case skipToGroupEnd() runs and nothing below is emitted.
        if ((changed and 0x11) == 16) {
            val skipping = composer as Composer
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val spacing18 = 18f
        val spacing16 = 16f
        val modifier = Modifier
        val columnModifier = modifier.padding(spacing18.dp, spacing16.dp)
        val composerImpl = composer as Composer

        // Card column
        composerImpl.startReplaceableGroup(-483455358)
        // Each layout below repeats the same sequence: group start, measure policy, locals, node
        // create-or-reuse, then content. The closing endGroups(...) calls must match these startReplaceableGroup(...) openings
        // one for one, or group nesting breaks.
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUi.NodeConstructor
        val columnContent = ComposeUi.modifierMaterializerOf(columnModifier)
        composerImpl.startReusableNode()
        // When inserting is true a new node is created from nodeFactory. Otherwise the existing one is
        // reused via useNode().
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUi.SetMeasurePolicy
        ComposeRuntime.set(columnPolicy, composerImpl, setMeasurePolicy)
        val setLocals = ComposeUi.SetResolvedCompositionLocals
        ComposeRuntime.set(columnLocals, composerImpl, setLocals)
        val setKeyHash = ComposeUi.SetCompositeKeyHash
        // The key hash is written only on first insert or when the stored value differs from the
        // current one, so unchanged recompositions skip the write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ComposeRuntime.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composerImpl, columnContent, composerImpl, 0, 2058660585)

        // Header row: icon, title and the button that opens the code modal
        val headerModifier = modifier.fillMaxWidth(1.0f)
        val rowArrangement = Arrangement.SpaceBetween
        val rowAlignment = Alignment.CenterVertically
        composerImpl.startReplaceableGroup(693286680)
        val headerPolicy = Foundation.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val headerKeyHash = composerImpl.compoundKeyHash
        val headerLocals = composerImpl.currentCompositionLocalMap
        val headerContent = ComposeUi.modifierMaterializerOf(headerModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(headerPolicy, composerImpl, setMeasurePolicy)
        ComposeRuntime.set(headerLocals, composerImpl, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
            ComposeRuntime.setCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composerImpl, headerContent, composerImpl, 0, 2058660585)
        composerImpl.startReplaceableGroup(693286680)
        val titlePolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val titleKeyHash = composerImpl.compoundKeyHash
        val titleLocals = composerImpl.currentCompositionLocalMap
        val titleContent = ComposeUi.modifierMaterializerOf(modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(titlePolicy, composerImpl, setMeasurePolicy)
        ComposeRuntime.set(titleLocals, composerImpl, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != titleKeyHash) {
            ComposeRuntime.setCompositeKeyHash(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
        }
        titleContent.invoke(SkippableUpdater<Any>(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        val icon = Icons.Outlined.Air
        val colors = AppColors
        val accent = colors.getAccent(composerImpl, 6)
        Material3.Icon(icon, null, modifier.size(spacing18.dp), accent, composerImpl, 432, 0)
        val spacing8 = 8f
        Foundation.Spacer(modifier.width(spacing8.dp), composerImpl)
        val titleSize = ComposeUi.sp(13)
        val titleWeight = FontWeight.SemiBold
        Material3.Text("\u5439\u98ce\u673a\u4f7f\u7528\u7801", null, colors.getTextSecondary(composerImpl, 6), titleSize, titleWeight, null, 0L, null, 0L,
            0, false, 0, 0, null, composerImpl, 199686, 0, 131026)
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
        composerImpl.startReplaceableGroup(-1478286587)
        // The open listener is rebuilt only when context, viewModel or onLifeLogin change.
        // Otherwise the remembered slot value is reused, so the button keeps a stable callback.
        val openChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(viewModel) or composerImpl.changed(onLifeLogin)
        var openClick = composerImpl.rememberedValue()
        val emptySlot = Composer.Empty
        // The emptySlot comparison covers the first composition, when nothing has been remembered
        // yet.
        if (openChanged || openClick == emptySlot) {
            // Logged-in users get the code modal, others are sent to login
            val listener: () -> Unit = {
                HapticHelper.click(context)
                if (PrefsHelper.isLoggedIn()) {
                    // With a null viewModel a logged-in tap only gives haptic feedback and opens
                    // nothing.
                    viewModel?.openDryerCodeModal()
                } else {
                    onLifeLogin()
                }
            }
            openClick = listener
            composerImpl.updateRememberedValue(openClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenCode = openClick as () -> Unit
        composerImpl.endReplaceableGroup()
        val spacing6 = 6f
        val openButtonPadding = PaddingValues(horizontal = spacing6.dp)
        val openButtonContent = ComposableSingletons.UserScreenKt.lambda_4
        Material3.TextButton(onOpenCode, null, false, null, null, openButtonPadding, null, openButtonContent, composerImpl, 817889280, 382)
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
        val spacing4 = 4f
        Foundation.Spacer(modifier.height(spacing4.dp), composerImpl)

        // Shown code: the view model's one if present, else the saved one; none when logged out
        val prefs = PrefsHelper
        // An empty string from either source counts as absent. For example, an empty view-model
        // code with a saved code "1234" shows "1234", and both empty gives null and the
        // placeholder.
        val useCode: String? = if (prefs.isLoggedIn()) {
            val currentData: UseCodeData? = viewModel?.useCodeData
            currentData?.useCode?.takeIf { it.isNotEmpty() }
                ?: prefs.getUseCode().takeIf { it.isNotEmpty() }
        } else {
            null
        }
        val codeBoxModifier = modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(10.dp))
        composerImpl.startReplaceableGroup(-396204932)
        // useCode is a key here because the copy listener captures it. Without this key a stale
        // code would be copied after it changes.
        val copyChanged = composerImpl.changed(useCode) or composerImpl.changedInstance(context) or composerImpl.changedInstance(clipboardManager) or
            composerImpl.changedInstance(viewModel)
        var copyClick = composerImpl.rememberedValue()
        if (copyChanged || copyClick == emptySlot) {
            // Copies the code to the clipboard
            val listener: () -> Unit = {
                if (useCode != null && useCode.length != 0) {
                    HapticHelper.doubleClick(context)
                    val text = AnnotatedString(useCode)
                    clipboardManager.setText(text)
                    viewModel?.setToastMessage(USE_CODE_TOAST)
                }
            }
            copyClick = listener
            composerImpl.updateRememberedValue(copyClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onCopy = copyClick as () -> Unit
        composerImpl.endReplaceableGroup()
        // Clickability is applied before the vertical padding of 4, so the padded area belongs to
        // the clickable region.
        val codeBoxClickable = codeBoxModifier.clickable(onClick = onCopy).padding(0.0f.dp, spacing4.dp)
        composerImpl.startReplaceableGroup(733328855)
        val boxPolicy = Foundation.rememberBoxMeasurePolicy(Alignment.TopEnd, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxContent = ComposeUi.modifierMaterializerOf(codeBoxClickable)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(boxPolicy, composerImpl, setMeasurePolicy)
        ComposeRuntime.set(boxLocals, composerImpl, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ComposeRuntime.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composerImpl, boxContent, composerImpl, 0, 2058660585)
        // This must use the same non-empty test as the copy listener, so a tap copies exactly the
        // text shown.
        if (useCode != null && useCode.length != 0) {
            composerImpl.startReplaceableGroup(1419165259)
            val codeSize = ComposeUi.sp(34)
            val codeWeight = FontWeight.Bold
            val codeLetterSpacing = ComposeUi.sp(2)
            Material3.Text(useCode, null, colors.getTextPrimary(composerImpl, 6), codeSize, codeWeight, FontFamily.Monospace, codeLetterSpacing, null, 0L, 0,
                false, 0, 0, null, composerImpl, 12782592, 0, 130834)
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(1419565748)
            // The placeholder depends on login state, so logged-in users without a code see
            // different text from logged-out users.
            val placeholder = if (prefs.isLoggedIn()) "\u6682\u672a\u83b7\u53d6\u5230\u4f7f\u7528\u7801"
            else "\u767b\u5f55\u540e\u67e5\u770b\u4f7f\u7528\u7801"
            val placeholderSize = ComposeUi.sp(17)
            val placeholderWeight = FontWeight.Bold
            Material3.Text(placeholder, null, colors.getTextSecondary(composerImpl, 6), placeholderSize, placeholderWeight, null, 0L, null, 0L,
                0, false, 0, 0, null, composerImpl, 199680, 0, 131026)
            composerImpl.endReplaceableGroup()
        }
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
        Foundation.Spacer(modifier.height(spacing6.dp), composerImpl)
        Material3.HorizontalDivider(null, 1, colors.getBorder(composerImpl, 6), composerImpl, 48, 1)
        Foundation.Spacer(modifier.height(spacing8.dp), composerImpl)

        // Enable switch, usable only when logged in
        val useCodeData: UseCodeData? = viewModel?.useCodeData
        // View-model data wins whenever it is non-null, even if its status differs from the saved
        // flag. Only without it is the boolean pref mapped to 1 or 0.
        val useCodeStatus = if (useCodeData != null) {
            useCodeData.useCodeStatus
        } else {
            if (prefs.getUseCodeStatus()) 1 else 0
        }
        // Only status 1 counts as enabled. Any other value shows the switch off.
        val isCodeEnabled = useCodeStatus == 1
        val statusModifier = modifier.fillMaxWidth(1.0f)
        composerImpl.startReplaceableGroup(693286680)
        val statusPolicy = Foundation.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val statusKeyHash = composerImpl.compoundKeyHash
        val statusLocals = composerImpl.currentCompositionLocalMap
        val statusContent = ComposeUi.modifierMaterializerOf(statusModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(statusPolicy, composerImpl, setMeasurePolicy)
        ComposeRuntime.set(statusLocals, composerImpl, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != statusKeyHash) {
            ComposeRuntime.setCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash)
        }
        ComposeRuntime.materialize(composerImpl, statusContent, composerImpl, 0, 2058660585)
        val hintModifier = Foundation.rowWeight(1.0f).padding(0.0f.dp, 0.0f.dp, 12f.dp, 0.0f.dp)
        val hintSize = ComposeUi.sp(12)
        Material3.Text("\u5439\u98ce\u673a\u952e\u76d8\u8f93\u5165\u6b64\u7801\u542f\u52a8", hintModifier, colors.getTextSecondary(composerImpl, 6),
            hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131056)
        // The switch's enabled state is read from prefs at composition, so it disables the switch
        // for logged-out users, though the toggle listener itself does not check login.
        val loggedIn = prefs.isLoggedIn()
        val switchColors: SwitchColors = Material3.switchColors(colors.getOnAccent(composerImpl, 6), colors.getAccent(composerImpl, 6),
            colors.getTextSecondary(composerImpl, 6), colors.getBorder(composerImpl, 6), composerImpl)
        composerImpl.startReplaceableGroup(-1478184791)
        val toggleChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(viewModel)
        var toggleClick = composerImpl.rememberedValue()
        if (toggleChanged || toggleClick == emptySlot) {
            val listener: (Boolean) -> Unit = { checked ->
                HapticHelper.click(context)
                viewModel?.toggleUseCodeStatus(checked)
            }
            toggleClick = listener
            composerImpl.updateRememberedValue(toggleClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggle = toggleClick as (Boolean) -> Unit
        composerImpl.endReplaceableGroup()
        Material3.Switch(isCodeEnabled, onToggle, null, loggedIn, switchColors, null, composerImpl, 0, 76)
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
        // Two closings: one for the status row and one for the outer card column opened at the
        // top.
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
    }

}

private const val USE_CODE_TOAST = "\u5df2\u590d\u5236\u5439\u98ce\u673a\u4f7f\u7528\u7801"
