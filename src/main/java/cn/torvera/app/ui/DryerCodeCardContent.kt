package cn.torvera.app.ui

import android.content.Context

import cn.torvera.app.model.UseCodeData
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper

import n0.d5
import n0.f4_2
import n0.m4_2
import n0.o1_2

import app.snapshot.t1_2

import app.charge.bc
import app.charge.xe

import v5.yc
import p0.*
import androidx.compose.ui.platform.a

/**
 * Draws the dryer use-code card. It shows a header with an open button, the current code (tap to
 * copy) and a row with an enable switch. It runs as a column-scoped content lambda.
 */
class DryerCodeCardContent(
    private val viewModel: MainViewModel?,
    private val context: Context,
    private val clipboardManager: androidx.compose.ui.platform.l1_2,
    private val onLifeLogin: () -> Unit
) : (y.u_2, p0.l_2, Int) -> Unit {

    override fun invoke(columnScope: y.u_2, composer: p0.l_2, changed: Int) {
        // Only when the masked change bits are exactly 16 may the body be skipped. Even then it is
        // skipped only if D() reports true, in which case Q() runs and nothing below is emitted.
        if ((changed and 0x11) == 16) {
            val skipping = composer as p0.p
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        val spacing18 = 18f
        val spacing16 = 16f
        val modifier = b1.l_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, spacing18, spacing16)
        val composerImpl = composer as p0.p

        // Card column
        composerImpl.W(-483455358)
        // Each layout below repeats the same sequence: group start, measure policy, locals, node
        // create-or-reuse, then content. The closing B(...) calls must match these W(...) openings
        // one for one, or group nesting breaks.
        val columnPolicy = y.t_2.a(y.j_2.c, b1.b_2.m, composerImpl)
        composerImpl.W(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val nodeFactory = w1.i_2.b
        val columnContent = u1.t0_2.h(columnModifier)
        composerImpl.Z()
        // When O is true a new node is created from nodeFactory. Otherwise the existing one is
        // reused via l0().
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = w1.i_2.e
        p0.q.O(columnPolicy, composerImpl, setMeasurePolicy)
        val setLocals = w1.i_2.d
        p0.q.O(columnLocals, composerImpl, setLocals)
        val setKeyHash = w1.i_2.f
        // The key hash is written only on first insert or when the stored value differs from the
        // current one, so unchanged recompositions skip the write.
        if (composerImpl.O || composerImpl.L() != columnKeyHash) {
            g8.a_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        g8.a_2.A(composerImpl, columnContent, composerImpl, 0, 2058660585)

        // Header row: icon, title and the button that opens the code modal
        val headerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val rowArrangement = y.j_2.e
        val rowAlignment = b1.b_2.k
        composerImpl.W(693286680)
        val headerPolicy = y.u0_2.a(rowArrangement, rowAlignment, composerImpl)
        composerImpl.W(-1323940314)
        val headerKeyHash = composerImpl.P
        val headerLocals = composerImpl.n()
        val headerContent = u1.t0_2.h(headerModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        p0.q.O(headerPolicy, composerImpl, setMeasurePolicy)
        p0.q.O(headerLocals, composerImpl, setLocals)
        if (composerImpl.O || composerImpl.L() != headerKeyHash) {
            g8.a_2.t(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        g8.a_2.A(composerImpl, headerContent, composerImpl, 0, 2058660585)
        composerImpl.W(693286680)
        val titlePolicy = y.u0_2.a(y.j_2.a, rowAlignment, composerImpl)
        composerImpl.W(-1323940314)
        val titleKeyHash = composerImpl.P
        val titleLocals = composerImpl.n()
        val titleContent = u1.t0_2.h(modifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        p0.q.O(titlePolicy, composerImpl, setMeasurePolicy)
        p0.q.O(titleLocals, composerImpl, setLocals)
        if (composerImpl.O || composerImpl.L() != titleKeyHash) {
            g8.a_2.t(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
        }
        titleContent.invoke(t1_2(composerImpl), composerImpl, 0)
        composerImpl.W(2058660585)
        val icon = bc.a()
        val colors = AppColors
        val accent = colors.getAccent(composerImpl, 6)
        o1_2.b(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, spacing18), accent, composerImpl, 432, 0)
        val spacing8 = 8f
        yc.a(androidx.compose.foundation.layout.c_2.n(modifier, spacing8), composerImpl)
        val titleSize = xe.b(13)
        val titleWeight = i2.k_2.i
        d5.b("\u5439\u98ce\u673a\u4f7f\u7528\u7801", null, colors.getTextSecondary(composerImpl, 6), titleSize, titleWeight, null, 0L, null, 0L,
            0, false, 0, 0, null, composerImpl, 199686, 0, 131026)
        g8.a_2.B(composerImpl, false, true, false, false)
        composerImpl.W(-1478286587)
        // The open listener is rebuilt only when context, viewModel or onLifeLogin change.
        // Otherwise the remembered slot value is reused, so the button keeps a stable callback.
        val openChanged = composerImpl.h(context) or composerImpl.h(viewModel) or composerImpl.f(onLifeLogin)
        var openClick = composerImpl.L()
        val emptySlot = p0.k_2.a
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
            composerImpl.i0(openClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenCode = openClick as () -> Unit
        composerImpl.r(false)
        val spacing6 = 6f
        val openButtonPadding = androidx.compose.foundation.layout.a_2.a(2, spacing6)
        val openButtonContent = ComposableSingletons.UserScreenKt.lambda_4
        n0.a1_2.p(onOpenCode, null, false, null, null, openButtonPadding, null, openButtonContent, composerImpl, 817889280, 382)
        g8.a_2.B(composerImpl, false, true, false, false)
        val spacing4 = 4f
        yc.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing4), composerImpl)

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
        val codeBoxModifier = u5.j1_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), d0.e_2.a(10))
        composerImpl.W(-396204932)
        // useCode is a key here because the copy listener captures it. Without this key a stale
        // code would be copied after it changes.
        val copyChanged = composerImpl.f(useCode) or composerImpl.h(context) or composerImpl.h(clipboardManager) or
            composerImpl.h(viewModel)
        var copyClick = composerImpl.L()
        if (copyChanged || copyClick == emptySlot) {
            // Copies the code to the clipboard
            val listener: () -> Unit = {
                if (useCode != null && useCode.length != 0) {
                    HapticHelper.doubleClick(context)
                    val text = d2.e_2(useCode, null, 6)
                    (clipboardManager as androidx.compose.ui.platform.j_2).a(text)
                    viewModel?.setToastMessage(USE_CODE_TOAST)
                }
            }
            copyClick = listener
            composerImpl.i0(copyClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onCopy = copyClick as () -> Unit
        composerImpl.r(false)
        // Clickability is applied before the vertical padding of 4, so the padded area belongs to
        // the clickable region.
        val codeBoxClickable = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.d(codeBoxModifier, false, onCopy, 7),
            0.0f, spacing4, 1
        )
        composerImpl.W(733328855)
        val boxPolicy = y.o_2.c(b1.b_2.c, false, composerImpl)
        composerImpl.W(-1323940314)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.n()
        val boxContent = u1.t0_2.h(codeBoxClickable)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        p0.q.O(boxPolicy, composerImpl, setMeasurePolicy)
        p0.q.O(boxLocals, composerImpl, setLocals)
        if (composerImpl.O || composerImpl.L() != boxKeyHash) {
            g8.a_2.t(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        g8.a_2.A(composerImpl, boxContent, composerImpl, 0, 2058660585)
        // This must use the same non-empty test as the copy listener, so a tap copies exactly the
        // text shown.
        if (useCode != null && useCode.length != 0) {
            composerImpl.W(1419165259)
            val codeSize = xe.b(34)
            val codeWeight = i2.k_2.j
            val codeLetterSpacing = xe.b(2)
            d5.b(useCode, null, colors.getTextPrimary(composerImpl, 6), codeSize, codeWeight, i2.p.d, codeLetterSpacing, null, 0L, 0,
                false, 0, 0, null, composerImpl, 12782592, 0, 130834)
            composerImpl.r(false)
        } else {
            composerImpl.W(1419565748)
            // The placeholder depends on login state, so logged-in users without a code see
            // different text from logged-out users.
            val placeholder = if (prefs.isLoggedIn()) "\u6682\u672a\u83b7\u53d6\u5230\u4f7f\u7528\u7801"
            else "\u767b\u5f55\u540e\u67e5\u770b\u4f7f\u7528\u7801"
            val placeholderSize = xe.b(17)
            val placeholderWeight = i2.k_2.j
            d5.b(placeholder, null, colors.getTextSecondary(composerImpl, 6), placeholderSize, placeholderWeight, null, 0L, null, 0L,
                0, false, 0, 0, null, composerImpl, 199680, 0, 131026)
            composerImpl.r(false)
        }
        g8.a_2.B(composerImpl, false, true, false, false)
        yc.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing6), composerImpl)
        n0.a1_2.i(null, 1, colors.getBorder(composerImpl, 6), composerImpl, 48, 1)
        yc.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing8), composerImpl)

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
        val statusModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        composerImpl.W(693286680)
        val statusPolicy = y.u0_2.a(rowArrangement, rowAlignment, composerImpl)
        composerImpl.W(-1323940314)
        val statusKeyHash = composerImpl.P
        val statusLocals = composerImpl.n()
        val statusContent = u1.t0_2.h(statusModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        p0.q.O(statusPolicy, composerImpl, setMeasurePolicy)
        p0.q.O(statusLocals, composerImpl, setLocals)
        if (composerImpl.O || composerImpl.L() != statusKeyHash) {
            g8.a_2.t(statusKeyHash, composerImpl, statusKeyHash, setKeyHash)
        }
        g8.a_2.A(composerImpl, statusContent, composerImpl, 0, 2058660585)
        val hintModifier = androidx.compose.foundation.layout.a_2.l(y.RowWeight.a(1.0f), 0.0f, 0.0f, 12f, 0.0f, 11)
        val hintSize = xe.b(12)
        d5.b("\u5439\u98ce\u673a\u952e\u76d8\u8f93\u5165\u6b64\u7801\u542f\u52a8", hintModifier, colors.getTextSecondary(composerImpl, 6),
            hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131056)
        // The switch's enabled state is read from prefs at composition, so it disables the switch
        // for logged-out users, though the toggle listener itself does not check login.
        val loggedIn = prefs.isLoggedIn()
        val switchColors: f4_2 = n0.a1_2.t(colors.getOnAccent(composerImpl, 6), colors.getAccent(composerImpl, 6),
            colors.getTextSecondary(composerImpl, 6), colors.getBorder(composerImpl, 6), composerImpl)
        composerImpl.W(-1478184791)
        val toggleChanged = composerImpl.h(context) or composerImpl.h(viewModel)
        var toggleClick = composerImpl.L()
        if (toggleChanged || toggleClick == emptySlot) {
            val listener: (Boolean) -> Unit = { checked ->
                HapticHelper.click(context)
                viewModel?.toggleUseCodeStatus(checked)
            }
            toggleClick = listener
            composerImpl.i0(toggleClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggle = toggleClick as (Boolean) -> Unit
        composerImpl.r(false)
        m4_2.a(isCodeEnabled, onToggle, null, loggedIn, switchColors, null, composerImpl, 0, 76)
        g8.a_2.B(composerImpl, false, true, false, false)
        // Two closings: one for the status row and one for the outer card column opened at the
        // top.
        g8.a_2.B(composerImpl, false, true, false, false)
    }

}

private const val USE_CODE_TOAST = "\u5df2\u590d\u5236\u5439\u98ce\u673a\u4f7f\u7528\u7801"
