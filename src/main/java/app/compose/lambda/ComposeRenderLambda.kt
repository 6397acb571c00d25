/*
 * Runs one of three composable bodies chosen by kind, using four untyped captured values and the
 * invoke arguments. Kind 0 builds a remembered state holder and a layout policy, and passes
 * content to a layout call. Kind 1 returns a Modifier that draws with a remembered alpha, but only
 * when three checks pass. Kind 2 animates alpha and scale depending on whether current equals
 * captured2, then places a TopEnd-aligned box around content. In all three branches, each
 * remembered value is read first; it is built and stored only when the read gives Composer.Empty,
 * or when a change check reports true.
 */
package app.compose.lambda

import app.card.fetch.a1_2
import app.card.fetch.s1_2
import n0.i1_2
import n0.l3_2
import n0.o3_2
import n0.p3_2
import app.snapshot.t1_2
import u.c1_2

import java.util.ArrayList

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation

/**
 * Each branch of invoke casts the captures to the types it needs. A capture of the wrong type for
 * a kind therefore fails with ClassCastException when the lambda is invoked, not when it is
 * constructed.
 */
class ComposeRenderLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    // kind selects which of the composable bodies this lambda instance runs
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 0 uses p1 as a saveable holder and p2 as the Composer, and ignores p3. onContent
        // differs from the two blocks above it: it is rebuilt whenever either check on stateHolder
        // or content reports true, so a new content lambda gets a fresh wrapper.
        return if (kind == 0) {
            val saveableHolder = p1 as y0.c_2?
            val composer = p2 as Composer
            val extraState = captured1 as a0.e0_2?
            val state = captured4 as MutableState?
            composer.W(-492369756)
            var holder = composer.L()
            val empty = Composer.Empty
            // holder is built only when the slot returns the Composer.Empty sentinel. saveableHolder and
            // state are therefore read on first composition only, and later changes to them do not
            // rebuild it.
            if (holder === empty) {
                holder = a0.r_2(saveableHolder, a0.w_2(state, 0))
                composer.i0(holder)
            }
            composer.r(false)
            val stateHolder = holder as a0.r_2?
            composer.W(-492369756)
            var policy = composer.L()
            if (policy === empty) {
                // policy is built from stateHolder, so this block must stay after the holder
                // block.
                policy = u1.w0_2(a0.u_2(stateHolder))
                composer.i0(policy)
            }
            composer.r(false)
            val layoutState = policy as u1.w0_2?
            composer.W(-1523807258)
            // When extraState is null the call is skipped, but the surrounding W and r(false)
            // calls still run. The group calls are therefore the same whether or not extraState is
            // present.
            if (extraState != null) {
                u5.z_2.a(extraState, stateHolder, layoutState, composer, 576)
            }
            composer.r(false)
            val modifier = captured2 as Modifier?
            val content = captured3 as Function2<*, *, *>?
            composer.W(511388516)
            val changed = composer.f(stateHolder) or composer.f(content)
            var onContent = composer.L()
            if (changed || onContent === empty) {
                onContent = a0.p(stateHolder, 1, content)
                composer.i0(onContent)
            }
            composer.r(false)
            u1.t0_2.c(layoutState, modifier, onContent as Function2<*, *, *>?, composer, 8)
            Unit
        } else if (kind == 1) {
            // Kind 1 treats p1 as the base modifier and returns a Modifier instead of Unit. paint
            // and focusState are dereferenced with !!, and captured3 is cast to a non-null type,
            // so a null in any of them throws before anything is drawn.
            val focusState = captured2 as s1_2?
            val paint = captured1 as SolidColor?
            val baseModifier = p1 as Modifier?
            val composer = p2 as Composer
            val fieldValue = captured3 as j2.u_2
            val selection = fieldValue.b
            composer.W(1634330012)
            composer.W(-492369756)
            var remembered = composer.L()
            if (remembered === Composer.Empty) {
                // The 1.0 start value is used only when the read returns Composer.Empty.
                remembered = u.d_2.a(1.0f)
                composer.i0(remembered)
            }
            composer.r(false)
            val alpha = remembered as u.c_2?
            val visible = if (paint!!.a == h1.s_2.g_2) 0 else 1
            val result: Modifier
            // If any of the three checks fails, p0.q.f is not called and the plain Modifier is
            // returned. The alpha holder has still been created.
            if (focusState!!.b() && d2.x_2.b(selection) && visible != 0) {
                p0.q.f(fieldValue.a, d2.x_2(selection), a1_2(alpha, null, 1), composer)
                result = androidx.compose.ui.draw.a_2.c(
                    baseModifier,
                    b.b_2(alpha, captured4 as j2.o_2?, fieldValue, focusState, paint, 1)
                )
            } else {
                result = Modifier
            }
            composer.r(false)
            result
        } else {
            // Kind 2 reads p3 as change flags. If the bits under mask 6 are both clear, 4 or 2 is
            // added, depending on composer.h(content). For example, 0 becomes 4 or 2.
            val content = p1 as Function2<Any?, Any?, Any?>?
            val composer = p2 as Composer
            var changed = (p3 as Number).toInt()
            val indicator = captured4 as i1_2?
            val current = captured1 as p3_2?
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.h(content)) 4 else 2)
            }
            // For example, changed = 18 passes the mask 6 check unchanged, and 18 and 0x13 is 18.
            // If composer.D() is then true, only composer.Q() runs and no animation or node is
            // produced. With changed = 2 the result is 2, so the body runs.
            if ((changed and 0x13) == 18 && composer.D()) {
                composer.Q()
            } else {
                // selected compares the two captures with equals. It sets the timing, the start
                // values and the keys of both effects below.
                val selected = current == (captured2 as p3_2?)
                val duration = if (selected) 150 else 75
                // the delay is dropped when only a single non-null entry is present
                val delay = if (selected) {
                    val items = captured3 as ArrayList<*>
                    val list = ArrayList<Any?>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        val item = items[index]
                        if (item != null) {
                            list.add(item)
                        }
                    }
                    // For example, selected with items [a, null, b] leaves two entries, so
                    // fadeSpec gets 150 and 75. With [a, null] it gets 150 and 0. Unselected gives
                    // 75 and 0 whatever the list holds.
                    if (list.size == 1) 0 else 75
                } else 0
                val easing = u.x_2.c
                val fadeSpec = c1_2(duration, delay, easing)
                composer.W(870026295)
                val clickChanged = composer.f(current) or composer.h(indicator)
                var onClick = composer.L()
                val empty = Composer.Empty
                if (clickChanged || onClick === empty) {
                    // onClick is rebuilt when the check on current or on indicator reports true,
                    // so the effect below receives a click action that matches both.
                    onClick = b0.g(current, 7, indicator)
                    composer.i0(onClick)
                }
                val onClickAction = onClick as Function0<*>?
                composer.r(false)
                composer.W(1431889134)
                composer.W(1730440772)
                var alphaHolder = composer.L()
                if (alphaHolder === empty) {
                    // Selected starts alpha at 0.0 and scale at 0.8; unselected starts both at
                    // 1.0. These holders are created once, so a later change of selected reaches
                    // them only through the effect blocks, which receive selected and the spec.
                    alphaHolder = u.d_2.a(if (!selected) 1.0f else 0.0f)
                    composer.i0(alphaHolder)
                }
                val alpha = alphaHolder as u.c_2
                composer.r(false)
                composer.W(1730440850)
                val alphaChanged = composer.h(alpha) or composer.g(selected) or composer.h(fadeSpec) or composer.f(onClickAction)
                var alphaEffect = composer.L()
                if (alphaChanged || alphaEffect === empty) {
                    alphaEffect = e0.i1_2(alpha, selected, fadeSpec, onClickAction, null)
                    composer.i0(alphaEffect)
                }
                val alphaBlock = alphaEffect as Function2<*, *, *>?
                composer.r(false)
                // The effect is keyed on selected, so a change of selected relaunches this block
                // with the current fadeSpec and onClickAction.
                ComposeRuntime.LaunchedEffect(selected, composer, alphaBlock)
                val alphaAnimation = alpha.c
                composer.r(false)
                val scaleEasing = u.x_2.a
                val scaleSpec = c1_2(duration, delay, scaleEasing)
                composer.W(1966809761)
                composer.W(-92311588)
                var scaleHolder = composer.L()
                if (scaleHolder === empty) {
                    scaleHolder = u.d_2.a(if (selected) 0.8f else 1.0f)
                    composer.i0(scaleHolder)
                }
                val scale = scaleHolder as u.c_2
                composer.r(false)
                composer.W(-92311508)
                // Unlike the alpha effect, the scale effect is not given onClickAction, and its
                // checks leave it out.
                val scaleChanged = composer.h(scale) or composer.g(selected) or composer.h(scaleSpec)
                var scaleEffect = composer.L()
                if (scaleChanged || scaleEffect === empty) {
                    scaleEffect = o3_2(scale, selected, scaleSpec, null)
                    composer.i0(scaleEffect)
                }
                val scaleBlock = scaleEffect as Function2<*, *, *>?
                composer.r(false)
                ComposeRuntime.LaunchedEffect(selected, composer, scaleBlock)
                val scaleAnimation = scale.c
                composer.r(false)
                // scaleX and scaleY read the same animated value, so the layer scales uniformly.
                // For example, 0.8 shrinks both axes by 20 percent.
                val scaleX = (scaleAnimation.f.value as Number).toFloat()
                val scaleY = (scaleAnimation.f.value as Number).toFloat()
                val alphaValue = (alphaAnimation.f.value as Number).toFloat()
                val layered = androidx.compose.ui.graphics.a_2.b(
                    Modifier,
                    scaleX,
                    scaleY,
                    alphaValue,
                    0.0f,
                    null,
                    false,
                    131064
                )
                composer.W(870027225)
                val propertiesChanged = composer.f(current)
                var properties = composer.L()
                if (propertiesChanged || properties === empty) {
                    // properties depends only on current, so it is rebuilt just when the check on
                    // current reports true.
                    properties = l3_2(current, 0)
                    composer.i0(properties)
                }
                val propertiesBlock = properties as Function1<*, *>?
                composer.r(false)
                val modifier = b2.k_2.a(layered, false, propertiesBlock)
                composer.W(733328855)
                // The box aligns content to TopEnd. Its modifier carries the scale and alpha layer
                // and the properties block built above.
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
                // The composite key is set again only when composer.O is true or the stored value
                // differs from composer.P. An unchanged key skips the update.
                if (composer.O || composer.L() != compositeKey) {
                    ComposeRuntime.setCompositeKeyHash(compositeKey, composer, compositeKey, setKey)
                }
                ComposeRuntime.materialize(0, materialized, t1_2(composer), composer, 2058660585)
                // The mask 0xe keeps bits 1 to 3 of the flags. For example, changed = 0x16 passes
                // 6 to content.
                content!!.invoke(composer, changed and 0xe)
                composer.r(false)
                composer.r(true)
                composer.r(false)
                composer.r(false)
            }
            Unit
        }
    }
}
