/*
 * Builds the school-payment screen as a chain of composable lambdas selected by id. Any id other
 * than 0 or 1 passes SchoolScreen(activity, 1) to SchoolTheme.wrap; id 1 caches
 * SchoolAction(activity, 0) for back handling and hands SchoolScreen(activity, 0) to e4_2.a as
 * content; id 0 lays out the page. All visible state is read from the SchoolActivity on each
 * invocation. campusCardOnly and isUnionPayCallback pick the title and body, while hasFailed,
 * paymentLaunched, paymentConfirmed and the reconciling state gate which controls appear.
 * amountCents and statusMessage supply text, and callbacks reach back into the activity through
 * close, reconcilePayment, SchoolAction and SchoolViewFactory.
 */
package app.school

import cn.torvera.campuscard.SchoolActivity
import java.math.BigDecimal
import n0.d5
import n0.e4_2
import n0.s2_2
import app.charge.xe

// id picks the part of the school screen rendered by this lambda:
// 0 = page body, 1 = surface with back handling, anything else = themed root.
class SchoolScreen(val activity: SchoolActivity, val id: Int) : (p0.l_2, Int) -> Unit {

    override fun invoke(composer: p0.l_2, changed: Int) {
        when (id) {
            0 -> {
                // Nothing is emitted when changed masked with 3 equals 2 and D() returns true; Q()
                // is called instead. For example, changed = 2 can skip, while 0, 1 or 3 always
                // rebuild the page.
                if ((changed and 3) == 2 && (composer as p0.p).D()) {
                    composer.Q()
                } else {
                    val rootModifier = b1.a_2.b(androidx.compose.foundation.layout.c_2.c, y.h0_2(3, 10))
                    val screenActivity = activity
                    // The reconciling state is read once here, and its value is consulted twice
                    // below: for the s2_2.b call and for the reconcile button. Both decisions
                    // therefore use the same state object.
                    val reconcilingState = screenActivity.reconciling
                    val composerImpl = composer as p0.p
                    composerImpl.W(-483455358)
                    val columnArrangement = y.j_2.c
                    val columnAlignment = b1.b_2.m
                    val rootPolicy = y.t_2.a(columnArrangement, columnAlignment, composerImpl)
                    composerImpl.W(-1323940314)
                    val rootHash = composerImpl.P
                    val rootLocals = composerImpl.n()
                    val nodeFactory = w1.i_2.b
                    val rootContent = u1.t0_2.h(rootModifier)
                    composerImpl.Z()
                    // When O is true a node is created through m(nodeFactory); otherwise l0() is
                    // called. This branch, followed by the policy, locals and hash setters, is
                    // repeated for the row and for the inner block of the callback branch, so a
                    // change to one copy usually belongs in all three.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    val setPolicy = w1.i_2.e
                    p0.q.O(rootPolicy, composerImpl, setPolicy)
                    val setLocals = w1.i_2.d
                    p0.q.O(rootLocals, composerImpl, setLocals)
                    val setHash = w1.i_2.f
                    // The hash setter runs only when O is true or the value read back from L()
                    // differs from rootHash, so an unchanged hash skips the call.
                    if (composerImpl.O || composerImpl.L() != rootHash) {
                        g8.a_2.t(rootHash, composerImpl, rootHash, setHash)
                    }
                    g8.a_2.A(composerImpl, rootContent, composerImpl, 0, 2058660585)
                    val modifierCompanion = b1.l_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    // headerPadding is also passed to the hint's a_2.l call, so changing it
                    // affects both the header row and the hint.
                    val headerPadding = 12f
                    val headerModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, headerPadding, 6)
                    composerImpl.W(693286680)
                    val rowPolicy = y.u0_2.a(y.j_2.a, b1.b_2.j, composerImpl)
                    composerImpl.W(-1323940314)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowContent = u1.t0_2.h(headerModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    p0.q.O(rowPolicy, composerImpl, setPolicy)
                    p0.q.O(rowLocals, composerImpl, setLocals)
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        g8.a_2.t(rowHash, composerImpl, rowHash, setHash)
                    }
                    g8.a_2.A(composerImpl, rowContent, composerImpl, 0, 2058660585)
                    composerImpl.W(-805165726)
                    // closeRef keeps whatever L() returned unless h(screenActivity) is true or
                    // that value is the p0.k_2.a sentinel. Only then is a new bound reference to
                    // close created and passed to i0. Every later caching block in this file uses
                    // the same two-part test, so each callback is rebuilt only under those
                    // conditions.
                    val activityChanged = composerImpl.h(screenActivity)
                    var closeRef: Any? = composerImpl.L()
                    val empty = p0.k_2.a
                    if (activityChanged || closeRef === empty) {
                        closeRef = screenActivity::close
                        composerImpl.i0(closeRef)
                    }
                    val closeFunction = closeRef as c9.e_2
                    composerImpl.r(false)
                    n0.a1_2.p(closeFunction as Function0<*>, null, false, null, null, null, null,
                        SchoolLabels.closeTextLabel, composerImpl, 805306368, 510)
                    val campusCardOnly = screenActivity.campusCardOnly
                    val statusMessage = screenActivity.statusMessage
                    // campusCardOnly is checked first, so it wins even in the UnionPay callback:
                    // campusCardOnly = true gives the electricity-recharge title whatever
                    // isUnionPayCallback is. Only with both false does the school-authentication
                    // title appear. The body below ignores campusCardOnly and branches on
                    // isUnionPayCallback alone.
                    val title = if (campusCardOnly) "电费充值"
                    else if (screenActivity.isUnionPayCallback) "校园卡充值" else "学校认证"
                    val titleSize = xe.b(19)
                    d5.b(title, androidx.compose.foundation.layout.a_2.l(y.v0_2.a(1.0f), 0.0f, 11f, 0.0f, 0.0f, 13), 0L,
                        titleSize, null, i2.p.c, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 130996)
                    g8.a_2.B(composerImpl, false, true, false, false)
                    // Authentication branch: a d5.b call with the hint string, then either the
                    // failure message with an action button or the view built by
                    // SchoolViewFactory(screenActivity, 0).
                    if (!screenActivity.isUnionPayCallback) {
                        composerImpl.W(98431466)
                        val hintSize = xe.b(12)
                        val hintColor = (composerImpl.k(n0.u0_2.a) as n0.s0_2).s
                        val contentPadding = 24f
                        d5.b("认证成功后会安全记住登录",
                            androidx.compose.foundation.layout.a_2.l(modifierCompanion, contentPadding, 0.0f, 0.0f, headerPadding, 6),
                            hintColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131056)
                        // When hasFailed() is true, the current statusMessage value, cast to
                        // String, is passed to d5.b, and SchoolAction(screenActivity, 1) is cached
                        // as the action for SchoolLabels.actionLabel. Otherwise the embedded view
                        // takes the place of both.
                        if (screenActivity.hasFailed()) {
                            composerImpl.W(98632997)
                            d5.b(statusMessage.value as String,
                                androidx.compose.foundation.layout.a_2.i(modifierCompanion, contentPadding), 0L, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 131068)
                            composerImpl.W(-551005748)
                            val actionChanged = composerImpl.h(screenActivity)
                            var action: Any? = composerImpl.L()
                            if (actionChanged || action === empty) {
                                // Id 1 here differs from the SchoolAction id 0 that the id 1
                                // branch caches for back handling.
                                action = SchoolAction(screenActivity, 1)
                                composerImpl.i0(action)
                            }
                            val failedAction = action as Function0<*>
                            composerImpl.r(false)
                            n0.a1_2.p(failedAction, null, false, null, null, null, null, SchoolLabels.actionLabel,
                                composerImpl, 805306368, 510)
                            composerImpl.r(false)
                        } else {
                            composerImpl.W(-551002579)
                            composerImpl.W(-551001945)
                            val factoryChanged = composerImpl.h(screenActivity)
                            var factory: Any? = composerImpl.L()
                            if (factoryChanged || factory === empty) {
                                factory = SchoolViewFactory(screenActivity, 0)
                                composerImpl.i0(factory)
                            }
                            val viewFactory = factory as Function1<*, *>
                            composerImpl.r(false)
                            s2.i_2.b(viewFactory,
                                y.u_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)), null,
                                composerImpl, 0)
                            composerImpl.r(false)
                        }
                        composerImpl.r(false)
                    } else {
                        // UnionPay callback branch: the view from
                        // SchoolViewFactory(screenActivity, 1) comes first. It is followed by an
                        // inner block holding the amount, the status message, the s2_2.b call, the
                        // close and reconcile buttons and the closing note.
                        composerImpl.W(98928334)
                        composerImpl.W(-550997625)
                        val factoryChanged = composerImpl.h(screenActivity)
                        var factory: Any? = composerImpl.L()
                        if (factoryChanged || factory === empty) {
                            factory = SchoolViewFactory(screenActivity, 1)
                            composerImpl.i0(factory)
                        }
                        val viewFactory = factory as Function1<*, *>
                        composerImpl.r(false)
                        s2.i_2.b(viewFactory,
                            u5.i1_2.a(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 1f), 0.0f), null,
                            composerImpl, 48)
                        val pageModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                        val contentPadding = 24f
                        val paddedModifier = androidx.compose.foundation.layout.a_2.i(pageModifier, contentPadding)
                        composerImpl.W(-483455358)
                        val innerPolicy = y.t_2.a(columnArrangement, columnAlignment, composerImpl)
                        composerImpl.W(-1323940314)
                        val innerHash = composerImpl.P
                        val innerLocals = composerImpl.n()
                        val innerContent = u1.t0_2.h(paddedModifier)
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.l0()
                        }
                        p0.q.O(innerPolicy, composerImpl, setPolicy)
                        p0.q.O(innerLocals, composerImpl, setLocals)
                        if (composerImpl.O || composerImpl.L() != innerHash) {
                            g8.a_2.t(innerHash, composerImpl, innerHash, setHash)
                        }
                        g8.a_2.A(composerImpl, innerContent, composerImpl, 0, 2058660585)
                        composerImpl.W(-805134992)
                        val amountCents = screenActivity.amountCents
                        // Only a positive amount is shown; zero or a negative amountCents leaves
                        // this text out entirely rather than printing ¥ 0.00.
                        if (amountCents > 0L) {
                            // amount is kept in cents; shown in yuan with two decimals
                            val amountText = BigDecimal.valueOf(amountCents, 2).toPlainString()
                            // For amountCents = 1250, BigDecimal.valueOf(1250, 2) is 12.50 and the
                            // label becomes ¥ 12.50; 5 cents gives ¥ 0.05.
                            val amountLabel = "¥ " + amountText
                            val amountSize = xe.b(32)
                            d5.b(amountLabel,
                                androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, 30f, 0.0f, 20f, 5), 0L,
                                amountSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0, 131060)
                        }
                        composerImpl.r(false)
                        // The status message appears on every pass through this branch, including
                        // after a failure, since no condition guards it.
                        d5.b(statusMessage.value as String, null, 0L, xe.b(15), null, null, 0L, null, xe.b(25), 0, false,
                            0, 0, null, composerImpl, 3072, 6, 130038)
                        // The W call and the closing r(false) wrap the whole if, so both are made
                        // whether or not the condition holds. Moving either inside the if would
                        // make the calls depend on screen state.
                        composerImpl.W(-805127822)
                        // The s2_2.b call appears while nothing has failed and either payment has
                        // not been launched or reconciliation is running. For example, launched =
                        // true with reconciling = false hides it, and any failure hides it.
                        if (!screenActivity.hasFailed() &&
                            (!screenActivity.paymentLaunched || reconcilingState.value as Boolean)
                        ) {
                            s2_2.b(androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 0.0f, 22f, 0.0f, 0.0f, 13),
                                0L, 0L, composerImpl, 6, 14)
                        }
                        composerImpl.r(false)
                        composerImpl.W(-805123086)
                        // A close button using SchoolLabels.closeButtonLabel appears once the flow
                        // has failed or payment has been launched; before launch and without a
                        // failure it is absent.
                        if (screenActivity.hasFailed() || screenActivity.paymentLaunched) {
                            composerImpl.W(-805121662)
                            val closeChanged = composerImpl.h(screenActivity)
                            var doneRef: Any? = composerImpl.L()
                            if (closeChanged || doneRef === empty) {
                                val closeReference = screenActivity::close
                                composerImpl.i0(closeReference)
                                doneRef = closeReference
                            }
                            val doneFunction = doneRef as c9.e_2
                            composerImpl.r(false)
                            n0.a1_2.a(doneFunction as Function0<*>,
                                androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, contentPadding, 0.0f, 0.0f, 13),
                                false, null, null, null, null, null, null, SchoolLabels.closeButtonLabel, composerImpl,
                                805306416, 508)
                        }
                        composerImpl.r(false)
                        composerImpl.W(-805118351)
                        // The reconcile button needs a launched, unconfirmed payment with no
                        // reconciliation in progress. Once reconciling becomes true the button
                        // disappears and, if nothing has failed, the s2_2.b call above shows
                        // instead; paymentConfirmed = true removes it while it stays true.
                        if (screenActivity.paymentLaunched && !screenActivity.paymentConfirmed &&
                            !(reconcilingState.value as Boolean)
                        ) {
                            composerImpl.W(-805115955)
                            val reconcileChanged = composerImpl.h(screenActivity)
                            var reconcileRef: Any? = composerImpl.L()
                            if (reconcileChanged || reconcileRef === empty) {
                                val reconcileReference = screenActivity::reconcilePayment
                                composerImpl.i0(reconcileReference)
                                reconcileRef = reconcileReference
                            }
                            val reconcileFunction = reconcileRef as c9.e_2
                            composerImpl.r(false)
                            n0.a1_2.p(reconcileFunction as Function0<*>, null, false, null, null, null, null,
                                SchoolLabels.reconcileLabel, composerImpl, 805306368, 510)
                        }
                        composerImpl.r(false)
                        val noteSize = xe.b(12)
                        val noteColor = (composerImpl.k(n0.u0_2.a) as n0.s0_2).s
                        val noteLineHeight = xe.b(21)
                        // This note string is passed unconditionally, so it shows in the callback
                        // branch whatever the payment state.
                        d5.b("跳转不代表到账，最终付款由你在微信中确认。",
                            androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, contentPadding, 0.0f, 0.0f, 13),
                            noteColor, noteSize, null, null, 0L, null, noteLineHeight, 0, false, 0, 0, null, composerImpl,
                            3126, 6, 130032)
                        g8.a_2.B(composerImpl, false, true, false, false)
                        composerImpl.r(false)
                    }
                    g8.a_2.B(composerImpl, false, true, false, false)
                }
            }

            // Before the surface is built, SchoolAction(screenActivity, 0) is cached with the same
            // sentinel test as in id 0 and passed as the second argument to u5.l0_2.a. The surface
            // content is SchoolScreen(screenActivity, 0), so this id never lays out the page
            // itself.
            1 -> {
                if ((changed and 3) == 2 && (composer as p0.p).D()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as p0.p
                    composerImpl.W(776446633)
                    val screenActivity = activity
                    val activityChanged = composerImpl.h(screenActivity)
                    var backAction: Any? = composerImpl.L()
                    if (activityChanged || backAction === p0.k_2.a) {
                        backAction = SchoolAction(screenActivity, 0)
                        composerImpl.i0(backAction)
                    }
                    val onBack = backAction as Function0<*>
                    composerImpl.r(false)
                    u5.l0_2.a(false, onBack, composerImpl, 0, 1)
                    // The color argument is field n of the object read through k(n0.u0_2.a), the
                    // same lookup that supplies field s for the hint and note colors.
                    e4_2.a(androidx.compose.foundation.layout.c_2.c, null,
                        (composerImpl.k(n0.u0_2.a) as n0.s0_2).n, 0L, 0.0f, 0.0f, null,
                        x0.f_2.b(composerImpl, -1777506090, SchoolScreen(screenActivity, 0)), composerImpl,
                        12582918, 122)
                }
            }

            else -> {
                // Every id other than 0 and 1 takes this path, so SchoolScreen(activity, 2) or any
                // larger or negative id behaves identically. It wraps id 1, which in turn wraps id
                // 0.
                if ((changed and 3) == 2 && (composer as p0.p).D()) {
                    composer.Q()
                } else {
                    SchoolTheme.wrap(x0.f_2.b(composer, -312829701, SchoolScreen(activity, 1)), composer, 6)
                }
            }
        }
    }
}
