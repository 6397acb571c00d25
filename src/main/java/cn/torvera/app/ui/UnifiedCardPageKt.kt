@file:JvmName("UnifiedCardPageKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.torvera.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.school.CampusCard
import app.school.CodeMethod
import app.school.ElectricViewModel
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import n0.d5
import n0.m4_2
import n0.r0_2
import n0.s2_2
import app.snapshot.f2_2
import app.charge.s9_2
import app.charge.wb
import app.charge.xe
import v5.qb
import v5.rb
import v5.yc
import p0.*

fun UnifiedCardPage(vm: ElectricViewModel, composer: p0.l_2, changed: Int) {
        composer as p0.p
        composer.X(1661469759)
        
        // Bit flags 4 and 2 record whether vm changed since the last composition; when neither
        // changed and skipping is allowed, the whole body is skipped.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.h(vm)) 4 else 2) else changed
        
        if ((dirty and 3) != 2 || !composer.D()) {
                val context = composer.k(androidx.compose.ui.platform.w0_2.b) as Context
                composer.W(-1071628069)
                val invalid2 = composer.h(context)
                var slot = composer.L()
                if (invalid2 || slot === p0.k_2.a) {
                        // The haptic callback is cached per Context and rebuilt only when the
                        // Context changes.
                        slot = ContextDispatchAction(context, 7)
                        composer.i0(slot)
                }
                val lambda = slot as w8.a_2<Any?>
                composer.r(false)
                val modifier = rb.c(androidx.compose.foundation.layout.c_2.c, rb.b(composer))
                composer.W(-483455358)
                val measurePolicy = y.t_2.a(y.j_2.c, b1.b_2.m, composer)
                composer.W(-1323940314)
                val density = composer.P
                val resource = composer.n()
                val applyNode = u1.t0_2.h(modifier)
                composer.Z()
                if (composer.O) composer.m(w1.i_2.b) else composer.l0()
                p0.q.O(measurePolicy, composer, w1.i_2.e)
                p0.q.O(resource, composer, w1.i_2.d)
                if (composer.O || composer.L() != density) {
                        g8.a_2.t(density, composer, density, w1.i_2.f)
                }
                g8.a_2.A(composer, applyNode, composer, 0, 2058660585)
                composer.W(457391795)
                val list = vm.getAccounts()
                
                val spaceEvenly = b1.l_2.a
                
                // The account chips show only when there is more than one search result; a single
                // account needs no choice.
                if (list.size > 1) {
                        val modifier2 = rb.a(spaceEvenly, rb.b(composer))
                        val arrangement = y.g(8f)
                        composer.W(693286680)
                        val measurePolicy2 = y.u0_2.a(arrangement, b1.b_2.j, composer)
                        composer.W(-1323940314)
                        val density2 = composer.P
                        val resource2 = composer.n()
                        val applyNode2 = u1.t0_2.h(modifier2)
                        composer.Z()
                        if (composer.O) composer.m(w1.i_2.b) else composer.l0()
                        p0.q.O(measurePolicy2, composer, w1.i_2.e)
                        p0.q.O(resource2, composer, w1.i_2.d)
                        if (composer.O || composer.L() != density2) {
                                g8.a_2.t(density2, composer, density2, w1.i_2.f)
                        }
                        g8.a_2.A(composer, applyNode2, composer, 0, 2058660585)
                        composer.W(-160335600)
                        
                        for (card in vm.getAccounts()) {
                                val selected = vm.findSelectedAccount()
                                
                                // A chip counts as selected when its account matches the selected
                                // account; with no selection, null is compared and no real account
                                // matches.
                                val isEqual = selected?.account == card.account
                                
                                composer.W(119579837)
                                val refresh = composer.f(lambda)
                                val invalidState = composer.h(vm)
                                val invalidCard = composer.h(card)
                                var refreshSlot = composer.L()
                                // The click lambda is rebuilt when the haptic lambda, the view
                                // model or the card changes, so a chip never keeps a stale card.
                                val isInvalid = refresh or invalidState or invalidCard || refreshSlot === p0.k_2.a
                                
                                if (isInvalid) {
                                        refreshSlot = UserScreenDispatcher(lambda, vm, card, 9)
                                        composer.i0(refreshSlot)
                                }
                                val selectCallback = refreshSlot as w8.a_2<Any?>
                                composer.r(false)
                                
                                val selectedText = card.name
                                
                                r0_2.a(
                                        isEqual,
                                        selectCallback,
                                        x0.f_2.b(composer, 1026184783) { c, state ->
                                                if (((state as Number).toInt() and 3) == 2 && (c as p0.p).D()) {
                                                        (c as p0.p).Q()
                                                } else {
                                                        d5.b(selectedText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c as p0.l_2, 0, 0, 131070)
                                                }
                                                j8.m_2.a
                                        },
                                        null, false, null, null, null, null, null, composer, 384, 4088
                                )
                        }
                        g8.a_2.B(composer, false, false, true, false)
                        composer.r(false)
                }
                composer.r(false)
                composer.W(457401785)
                if (vm.refreshing.value) {
                        val mod = androidx.compose.foundation.layout.c_2.d(spaceEvenly, 1.0f)
                        s2_2.b(mod, 0L, 0L, composer, 6, 14)
                }
                composer.r(false)
                
                val accentColor = AppColors.getAccent(composer, 6)
                val paddingModifier = androidx.compose.foundation.layout.a_2.l(HorizontalAlignElement(b1.b_2.n), 0.0f, 8.0f, 0.0f, 18f, 5)
                d5.b("\u4ed8\u6b3e\u7801", paddingModifier, accentColor, xe.b(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056)
                
                val selectedString = vm.selection.value?.value
                
                composer.W(457413339)
                // The producer is rebuilt whenever the code string changes, so the keyed effect
                // below always encodes the current value.
                val refreshBitmap = composer.f(selectedString)
                var bitmapSlot = composer.L()
                if (refreshBitmap || bitmapSlot === p0.k_2.a) {
                        bitmapSlot = EncodedCodeProducer(selectedString, null)
                        composer.i0(bitmapSlot)
                }
                val encodeProducer = bitmapSlot as w8.e_2<Any?, Any?, Any?>
                composer.r(false)
                
                composer.W(-1928268701)
                composer.W(-492369756)
                var qrSlot = composer.L()
                if (qrSlot === p0.k_2.a) {
                        // This state lives across recompositions and holds the latest (code,
                        // bitmap) pair, or null while encoding or after a failure.
                        qrSlot = p0.q.H(null, p0.p0_2.i)
                        composer.i0(qrSlot)
                }
                composer.r(false)
                val qrBitmapState = qrSlot as p0.v0_2<Any?>
                
                val effectState = f2_2(encodeProducer, qrBitmapState, null, 1)
                // The effect is keyed on selectedString, so a new code value cancels the old
                // encode and starts a new one.
                p0.q.g(selectedString, composer, effectState)
                composer.r(false)

                // QR Code Container
                val qrSize = 285f
                val box = androidx.compose.foundation.a_2.a(
                    u5.j1_2.a(
                        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.o(HorizontalAlignElement(b1.b_2.n), qrSize), 1.0f), 1.0f),
                        d0.e_2.a(16.0f)
                    ),
                    h1.s_2.c,
                    h1.d0_2.a
                )
                
                composer.W(733328855)
                val boxMeasure = y.o_2.c(b1.b_2.h, false, composer)
                composer.W(-1323940314)
                val density3 = composer.P
                val resource3 = composer.n()
                val applyNode3 = u1.t0_2.h(box)
                composer.Z()
                if (composer.O) composer.m(w1.i_2.b) else composer.l0()
                p0.q.O(boxMeasure, composer, w1.i_2.e)
                p0.q.O(resource3, composer, w1.i_2.d)
                if (composer.O || composer.L() != density3) {
                        g8.a_2.t(density3, composer, density3, w1.i_2.f)
                }
                g8.a_2.A(composer, applyNode3, composer, 0, 2058660585)
                
                // The encoded bitmap only counts while it belongs to the current code value
                val currentBitmap = qrBitmapState.value as j8.f_2<*, *>?
                val qrReady = currentBitmap?.let {
                        // A bitmap whose stored code differs from selectedString is stale, left
                        // over from an earlier value, and is treated as not ready.
                        if (it.first == selectedString) it else null
                }?.second as Bitmap?


                if (selectedString != null && vm.retryCount.value > 0 && qrReady != null) {
                        composer.W(-160289956)
                        val image = h1.f_2(qrReady)
                        val qrContent = androidx.compose.foundation.layout.c_2.c
                        qb.b(image, "\u6821\u56ed\u4ed8\u6b3e\u4e8c\u7ef4\u7801", qrContent, null, composer, 432, 248)
                        composer.r(false)
                } else if (!vm.dismissed.value && (selectedString == null || qrReady != null)) {
                        composer.W(-160282455)
                        val stackModifier = androidx.compose.foundation.layout.a_2.i(spaceEvenly, 20f)
                        composer.W(-483455358)
                        val colMeasure = y.t_2.a(y.j_2.c, b1.b_2.n, composer)
                        composer.W(-1323940314)
                        val density4 = composer.P
                        val resource4 = composer.n()
                        val applyNode4 = u1.t0_2.h(stackModifier)
                        composer.Z()
                        if (composer.O) composer.m(w1.i_2.b) else composer.l0()
                        p0.q.O(colMeasure, composer, w1.i_2.e)
                        p0.q.O(resource4, composer, w1.i_2.d)
                        if (composer.O || composer.L() != density4) {
                                g8.a_2.t(density4, composer, density4, w1.i_2.f)
                        }
                        g8.a_2.A(composer, applyNode4, composer, 0, 2058660585)
                        
                        val pendingBill = vm.pendingBill.value
                        // With no pending bill, a fixed "code unavailable" text is shown in its
                        // place.
                        val code = pendingBill ?: "\u4ed8\u6b3e\u7801\u6682\u4e0d\u53ef\u7528"
                        
                        val color = h1.d0_2.c(4280889131L)
                        val fontSize = xe.b(13)
                        d5.b(code, null, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                        
                        composer.W(119637014)
                        val needUpdate = composer.f(lambda)
                        val invalidState2 = composer.h(vm)
                        var updateSlot = composer.L()
                        if (needUpdate or invalidState2 || updateSlot === p0.k_2.a) {
                                updateSlot = UnifiedBillsAction(lambda, vm)
                                composer.i0(updateSlot)
                        }
                        val updateCallback = updateSlot as w8.a_2<Any?>
                        composer.r(false)
                        
                        // The button is drawn outlined unless the view model reports that an
                        // update is needed.
                        val isOutline = !vm.isNeedsUpdate()
                        val lambdaContent = `ComposableSingletons$UnifiedCardPageKt`.lambda_1
                        n0.a1_2.p(updateCallback, null, isOutline, null, null, null, null, lambdaContent, composer, 805306368, 506)
                        
                        g8.a_2.B(composer, false, true, false, false)
                        composer.r(false)
                } else {
                        composer.W(-160285410)
                        val spaceDim = 26f
                        val progressMod = androidx.compose.foundation.layout.c_2.k(spaceEvenly, spaceDim)
                        s2_2.a(progressMod, 0L, 2f, 0L, 0, composer, 390, 26)
                        composer.r(false)
                }
                
                g8.a_2.B(composer, false, true, false, false)
                
                // Footer info
                val footerText = if (vm.selection.value != null) {
                        // The footer shows the pageSize value as the number of seconds until the
                        // next automatic update.
                        val seconds = vm.retryCount.value
                        "$seconds \u79d2\u540e\u81ea\u52a8\u66f4\u65b0"
                } else {
                        "\u5728\u7ebf\u4ed8\u6b3e\u7801"
                }
                
                val fontSize2 = xe.b(12)
                val secondaryColor = AppColors.getTextSecondary(composer, 6)
                val padMod = androidx.compose.foundation.layout.a_2.l(HorizontalAlignElement(b1.b_2.n), 0.0f, 10f, 0.0f, 20f, 5)
                d5.b(footerText, padMod, secondaryColor, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056)
                
                // Code method chips
                composer.W(457467346)
                
                // The method chips show only when the room list holds more than one entry.
                if (vm.roomList.value.size > 1) {
                        val modRoom = rb.a(spaceEvenly, rb.b(composer))
                        val arrRoom = y.g(8f)
                        composer.W(693286680)
                        val measureRoom = y.u0_2.a(arrRoom, b1.b_2.j, composer)
                        composer.W(-1323940314)
                        val densityRoom = composer.P
                        val resourceRoom = composer.n()
                        val applyNodeRoom = u1.t0_2.h(modRoom)
                        composer.Z()
                        if (composer.O) composer.m(w1.i_2.b) else composer.l0()
                        p0.q.O(measureRoom, composer, w1.i_2.e)
                        p0.q.O(resourceRoom, composer, w1.i_2.d)
                        if (composer.O || composer.L() != densityRoom) {
                                g8.a_2.t(densityRoom, composer, densityRoom, w1.i_2.f)
                        }
                        g8.a_2.A(composer, applyNodeRoom, composer, 0, 2058660585)
                        composer.W(-160259925)
                        
                        for (item in vm.roomList.value) {
                                // A method counts as selected when its id equals searchText, which
                                // selectMethod writes.
                                val isSelected = vm.searchText.value == item.id
                                composer.W(119655135)
                                val refreshRoom = composer.f(lambda)
                                val invalidRoom = composer.h(vm)
                                val invalidItem = composer.f(item)
                                var updateRoom = composer.L()
                                if (refreshRoom or invalidRoom or invalidItem || updateRoom === p0.k_2.a) {
                                        updateRoom = UserScreenDispatcher(lambda, vm, item, 10)
                                        composer.i0(updateRoom)
                                }
                                val selectRoom = updateRoom as w8.a_2<Any?>
                                composer.r(false)
                                
                                r0_2.a(
                                        isSelected,
                                        selectRoom,
                                        x0.f_2.b(composer, 1361981976) { c, st ->
                                                if (((st as Number).toInt() and 3) == 2 && (c as p0.p).D()) (c as p0.p).Q() else d5.b(item.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c as p0.l_2, 0, 0, 131070)
                                                j8.m_2.a
                                        },
                                        null, false, null, null, null, null, null, composer, 384, 4088
                                )
                        }
                        g8.a_2.B(composer, false, false, true, false)
                        composer.r(false)
                }
                composer.r(false)
                
                // Startup Switch
                val startupModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(spaceEvenly, 1.0f), 53.0f, 0.0f, 2)
                composer.W(693286680)
                val rowMeasure = y.u0_2.a(y.j_2.a, b1.b_2.k, composer)
                composer.W(-1323940314)
                val densityRow = composer.P
                val resourceRow = composer.n()
                val applyRow = u1.t0_2.h(startupModifier)
                composer.Z()
                if (composer.O) composer.m(w1.i_2.b) else composer.l0()
                p0.q.O(rowMeasure, composer, w1.i_2.e)
                p0.q.O(resourceRow, composer, w1.i_2.d)
                if (composer.O || composer.L() != densityRow) {
                        g8.a_2.t(densityRow, composer, densityRow, w1.i_2.f)
                }
                g8.a_2.A(composer, applyRow, composer, 0, 2058660585)
                
                d5.b("\u542f\u52a8\u65f6\u6253\u5f00\u4ed8\u6b3e\u7801", y.RowWeight.a(1.0f), 0L, xe.b(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060)
                
                val checked = vm.startupEnabled.value
                composer.W(-160247714)
                val changeStartup = composer.f(lambda)
                val invalidStartup = composer.h(vm)
                var startupSlot = composer.L()
                if (changeStartup or invalidStartup || startupSlot === p0.k_2.a) {
                        startupSlot = UnifiedCardPageLambda(lambda, vm, 1)
                        composer.i0(startupSlot)
                }
                val clickStartup = startupSlot as w8.c_2<Any?, Any?>
                composer.r(false)
                
                m4_2.a(checked, clickStartup, null, false, null, null, composer, 0, 124)
                
                g8.a_2.B(composer, false, true, false, false)
                
                // Divider
                val borderColor = AppColors.getBorder(composer, 6)
                n0.a1_2.i(null, 0.0f, borderColor, composer, 0, 3)
                
                // Bright Switch
                val brightModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(spaceEvenly, 1.0f), 53.0f, 0.0f, 2)
                composer.W(693286680)
                val rowMeasure2 = y.u0_2.a(y.j_2.a, b1.b_2.k, composer)
                composer.W(-1323940314)
                val densityRow2 = composer.P
                val resourceRow2 = composer.n()
                val applyRow2 = u1.t0_2.h(brightModifier)
                composer.Z()
                if (composer.O) composer.m(w1.i_2.b) else composer.l0()
                p0.q.O(rowMeasure2, composer, w1.i_2.e)
                p0.q.O(resourceRow2, composer, w1.i_2.d)
                if (composer.O || composer.L() != densityRow2) {
                        g8.a_2.t(densityRow2, composer, densityRow2, w1.i_2.f)
                }
                g8.a_2.A(composer, applyRow2, composer, 0, 2058660585)
                
                d5.b("\u51fa\u793a\u65f6\u63d0\u4eae\u5e76\u4fdd\u6301\u4eae\u5c4f", y.RowWeight.a(1.0f), 0L, xe.b(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060)
                
                val brightChecked = vm.brightEnabled.value
                composer.W(-160237155)
                val changeBright = composer.f(lambda)
                val invalidBright = composer.h(vm)
                var brightSlot = composer.L()
                if (changeBright or invalidBright || brightSlot === p0.k_2.a) {
                        brightSlot = UnifiedCardPageLambda(lambda, vm, 0)
                        composer.i0(brightSlot)
                }
                val clickBright = brightSlot as w8.c_2<Any?, Any?>
                composer.r(false)
                
                m4_2.a(brightChecked, clickBright, null, false, null, null, composer, 0, 124)
                
                g8.a_2.B(composer, false, true, false, false)
                
                yc.a(androidx.compose.foundation.layout.c_2.f(spaceEvenly, 16.0f), composer)
                composer.r(false)
                composer.r(true)
                composer.r(false)
                composer.r(false)
        } else {
                composer.Q()
        }
        val updateScope = composer.v()
        // The restart scope recomposes this page with the same vm and the original changed flags.
        updateScope?.updateScope(ComposeStateAction(changed, 2, vm) as (p0.l_2, Int) -> Unit)
}

// Helpers extracted from lambdas
fun tickHaptic(context: Context) {
    HapticHelper.tick(context)
}

fun renderUnifiedCardPage(vm: ElectricViewModel, changed: Int, composer: p0.l_2, flags: Int) {
    // Bit 1 is set on the changed flags so that the recomposition is forced rather than skipped.
    UnifiedCardPage(vm, composer, p0.q.P(changed or 1))
}

/**
 * The callback runs first, for haptic feedback, before the new value is stored in state and in
 * preferences.
 */
fun setStartupCode(callback: w8.a_2<*>, vm: ElectricViewModel, checked: Boolean) {
    callback.invoke()
    vm.startupEnabled.value = checked
    // The choice is stored under "startup_code" with apply(), which writes in the background and
    // never blocks the UI thread.
    vm.prefs.prefs.edit().putBoolean("startup_code", checked).apply()
}

fun refresh(vm: ElectricViewModel, callback: w8.a_2<*>) {
    callback.invoke()
    vm.reloadCurrent()
}

fun selectMethod(callback: w8.a_2<*>, vm: ElectricViewModel, method: CodeMethod) {
    callback.invoke()
    // searchText is set before reloadCurrent so the reload uses the newly chosen method.
    vm.searchText.value = method.id
    vm.reloadCurrent()
}

fun setBrightCode(callback: w8.a_2<*>, vm: ElectricViewModel, checked: Boolean) {
    callback.invoke()
    vm.brightEnabled.value = checked
    // The choice is stored under "bright_code"; the in-memory state is set first so the switch
    // updates at once.
    vm.prefs.prefs.edit().putBoolean("bright_code", checked).apply()
}

fun selectCode(callback: w8.a_2<*>, vm: ElectricViewModel, method: CampusCard) {
    callback.invoke()
    vm.selectAccount(method.account)
}

// Produces the (code, bitmap) pair for the current code value, encoding it off the main thread
private class EncodedCodeProducer(
    private val codeValue: String?,
    completion: n8.d_2<Any?>?
) : p8.i_2(2, completion), w8.e_2<Any?, Any?, Any?> {
    private var producerScope: Any? = null
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: n8.d_2<*>): n8.d_2<Unit> {
        val task = EncodedCodeProducer(codeValue, completion as n8.d_2<Any?>)
        task.producerScope = value
        return task as n8.d_2<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o, o1 as n8.d_2<*>) as EncodedCodeProducer).invokeSuspend(Result.success(j8.m_2.a))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = o8.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val producer = producerScope as p0.h1_2<Any?>
                // The held value is cleared before encoding begins, so a bitmap from the previous
                // code value is never shown while a new one is being built.
                producer.setValue(null)
                // With no code value there is nothing to encode; the state stays null and the
                // producer finishes at once.
                val code = codeValue ?: return j8.m_2.a
                producerScope = producer
                label = 1
                // Encoding runs on the dispatcher f9.k0.a instead of the composing thread; if it
                // suspends, label 1 resumes and stores the result.
                val encoded = f9.c0_2.B(f9.k0.a, QrBitmapEncoder(code, null), this)
                if (encoded === suspended) {
                    return suspended
                }
                producer.setValue(encoded)
            }
            1 -> {
                val producer = producerScope as p0.h1_2<Any?>
                result.getOrThrow()
                producer.setValue(result.getOrThrow())
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return j8.m_2.a
    }
}

// Encodes the code value into an 800x800 QR bitmap, yielding null when encoding fails
private class QrBitmapEncoder(
    private val codeValue: String,
    completion: n8.d_2<Any?>?
) : p8.i_2(2, completion), w8.e_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: n8.d_2<*>): n8.d_2<Unit> {
        return QrBitmapEncoder(codeValue, completion as n8.d_2<Any?>) as n8.d_2<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o, o1 as n8.d_2<*>) as QrBitmapEncoder).invokeSuspend(Result.success(j8.m_2.a))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val code = codeValue
        val outcome: Any? = try {
            val matrix = s9_2.a(code, k8.x_2.c(j8.f_2(c8.a_2.MARGIN, 3)))
            // Read each bit of the matrix row by row into black or white ARGB pixels
            val pixels = IntArray(640000)
            // Pixel i maps to column i % 800 and row i / 800; the row picks a run of matrix.g ints
            // and x / 32 the int within it. For example, i = 801 is row 1, column 1, read from int
            // 0 + matrix.g, bit 1.
            for (i in 0 until 640000) {
                val x = i % 800
                val offset = x / 32 + i / 800 * matrix.g
                // Bit (x and 0x1f) of that int holds the module: a set bit paints -16777216
                // (opaque black) and a clear bit paints -1 (opaque white).
                val bits = matrix.h[offset] ushr (x and 0x1f)
                pixels[i] = if ((bits and 1) != 0) -16777216 else -1
            }
            val bitmap = Bitmap.createBitmap(pixels, 800, 800, Bitmap.Config.ARGB_8888)
            j8.f_2(code, bitmap)
        } catch (e: Throwable) {
            wb.a(e)
        }
        // A failed encode is caught and wrapped by wb.a, and that wrapped value comes out as null
        // rather than a pair, so callers see "no bitmap" and never an exception.
        return if (outcome is j8.g) null else outcome
    }
}
