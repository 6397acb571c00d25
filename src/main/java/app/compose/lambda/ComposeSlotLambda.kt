/*
 * Runs one of three composable bodies chosen by kind, using three untyped captures plus a content
 * lambda. Kinds 0 and 1 only forward the captures, content and the Composer to another composable,
 * with fixed updated change flags. Kind 2 animates a value toward 1.0 or 0.0, depending on whether
 * a transition's current and target states equal the captured target. It then applies that value
 * through a graphics layer on a TopEnd-aligned box and invokes content with the target.
 */
package app.compose.lambda

import app.card.fetch.r1_2

import n0.a1_2
import n0.e5_2
import n0.j3

import u.c1_2
import u.e1_2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation

class ComposeSlotLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val content: Function2<*, *, *>?,
    flags: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // kind selects which of the composable bodies this lambda instance runs
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0 passes the captures and content to r5.f_2.a. The flags come from
        // updateChangedFlags(1), not from p2, which this branch ignores.
        if (kind == 0) {
            val composer = p1 as Composer?
            val onAction = captured1 as Function0<*>?
            val modifier = captured2 as Modifier?
            val extraState = captured3 as a0.e0_2?
            val updatedFlags = ComposeRuntime.updateChangedFlags(1)
            r5.f_2.a(onAction, modifier, extraState, content, composer, updatedFlags)
            return Unit
        } else if (kind == 1) {
            // Kind 1 casts the captures to a ColorScheme and two other types, then forwards them
            // with content and flags from updateChangedFlags(3073).
            val composer = p1 as Composer?
            a1_2.k(
                captured1 as ColorScheme?,
                captured2 as j3?,
                captured3 as e5_2?,
                content as ComposableLambda?,
                composer,
                ComposeRuntime.updateChangedFlags(3073)
            )
            return Unit
        } else {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // The mask 0xb keeps bits 0, 1 and 3. For example, changed = 2 gives 2, and if
            // composer.D() is true only composer.Q() runs. changed = 10 gives 10, so the body
            // runs.
            if ((changed and 0xb) == 2 && composer.D()) {
                composer.Q()
            } else {
                val transition = captured1 as u.a1_2?
                val specFactory = r1_2(4, captured2 as c1_2?)
                composer.W(-1338768149)
                val converter = e1_2.a
                composer.W(-142660079)
                // transition is dereferenced with !!, so a null captured1 throws here in kind 2.
                val current = transition!!.b()
                composer.W(-438678252)
                val target = captured3
                // Each endpoint is 1.0 when the state equals target and 0.0 otherwise. For
                // example, b() = A, c.value = B and target = B gives an animation from 0.0 to 1.0.
                val initialValue = if (current == target) 1.0f else 0.0f
                composer.r(false)
                val targetState = transition.c.value
                composer.W(-438678252)
                val targetValue = if (targetState == target) 1.0f else 0.0f
                composer.r(false)
                val animation = u.d_2.i(
                    transition,
                    initialValue,
                    targetValue,
                    specFactory.invoke(transition.c(), composer, 0) as u.y_2?,
                    converter,
                    composer
                )
                composer.r(false)
                composer.r(false)
                composer.W(317054099)
                val animationChanged = composer.f(animation)
                var layer = composer.L()
                // The layer block is rebuilt when the check on animation reports true, so the
                // modifier always refers to the current animation object.
                if (animationChanged || layer === Composer.Empty) {
                    layer = a0.o_2(27, animation)
                    composer.i0(layer)
                }
                val layerBlock = layer as Function1<*, *>?
                composer.r(false)
                val modifier = androidx.compose.ui.graphics.a_2.a(Modifier, layerBlock)
                val slot = content as ComposableLambda?
                composer.W(733328855)
                val measurePolicy = Foundation.rememberBoxMeasurePolicy(Alignment.TopEnd, false, composer)
                composer.W(-1323940314)
                val compositeKey = composer.P
                val locals = composer.n()
                val factory = ComposeUi.NodeConstructor
                val materialized = ComposeUi.modifierMaterializerOf(modifier)
                composer.Z()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                ComposeRuntime.set(measurePolicy, composer, ComposeUi.SetMeasurePolicy)
                ComposeRuntime.set(locals, composer, ComposeUi.SetResolvedCompositionLocals)
                val setKey = ComposeUi.SetCompositeKeyHash
                if (composer.O || composer.L() != compositeKey) {
                    ComposeRuntime.setCompositeKeyHash(compositeKey, composer, compositeKey, setKey)
                }
                ComposeRuntime.materialize(composer, materialized, composer, 0, 2058660585)
                // slot receives the captured target as its first argument, so each instance
                // renders the state it was built with.
                slot!!.invoke(target, composer, 0)
                ComposeRuntime.endGroups(composer, false, true, false, false)
            }
            return Unit
        }
    }

    /**
     * This constructor fixes kind to 2 and flags to 0, so instances built this way run only the
     * animated box branch.
     */
    constructor(
        transition: u.a1_2?,
        animationSpec: c1_2?,
        targetState: Any?,
        content: ComposableLambda?
    ) : this(transition, animationSpec, targetState, content, 0, 2)
}
