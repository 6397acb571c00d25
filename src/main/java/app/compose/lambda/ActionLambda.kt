/*
 * Runs one of twenty-nine one-argument bodies picked by kind: kinds 0 to 27 have their own branch,
 * and every other value takes the last one. Receiver and argument are fixed at construction, while
 * root arrives with each invoke. Each branch casts all three to the types it expects, so a
 * mismatch throws ClassCastException. The DisposableEffectScope branches, except kind 18, return
 * a0.q0_2 built from the receiver, a tag and the argument. Kinds 1 and 2 return a Boolean, and
 * kinds 9, 12, 13 and 14 change shared state only inside synchronized blocks.
 */
package app.compose.lambda

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.q1_2
import app.card.fetch.s1_2
import java.util.concurrent.CancellationException
import n0.v2_2
import n0.z1_2
import app.snapshot.h2_2
import app.snapshot.l1_2
import app.snapshot.o1_2
import u.a1_2
import u.y0_2
import app.charge.ub
import v5.g1_2
import w.m1_2
import y.b1_2
import y.c1_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** One-argument lambda bodies merged into a single class; [kind] selects the body that runs. */
class ActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(root: Any?): Any? {
        return when (kind) {
            // Removes one element equal to argument from page.c before building the result; if no
            // such element is present, the collection is unchanged.
            0 -> {
                val scope = root as DisposableEffectScope
                val page = receiver as a0.t0_2
                (page.c as MutableCollection<Any?>).remove(argument)
                a0.q0_2(page, 0, argument)
            }

            1 -> {
                val keyEvent = (root as p1.b_2).a
                // The && chain stops at the first false test, so keyCode and p1.c_2.b are read
                // only after s1_2.a() is Selection. e(null) runs only when all three hold, and the
                // same Boolean is returned, so the caller sees false whenever nothing was done.
                val matched = (receiver as s1_2).a() == e0.j0.Selection &&
                        keyEvent.keyCode == 4 &&
                        p1.c_2.b(keyEvent) == 1
                if (matched) {
                    (argument as g0.j0).e(null)
                }
                matched
            }

            2 -> {
                val keyEvent = (root as p1.b_2).a
                val focus = receiver as f1.d_2
                val source = keyEvent.device
                // The event is rejected with false, before any key code is tested, if its device
                // is null or virtual, lacks source 513, or p1.c_2.b does not give 2.
                val supported = source != null &&
                        source.supportsSource(513) &&
                        !source.isVirtual &&
                        p1.c_2.b(keyEvent) == 2
                if (!supported) {
                    false
                } else {
                    // Codes are tried from 19 to 23 and the first match wins. Codes 19 to 22
                    // return focus.c with 5, 6, 3 and 4, and any other code returns false.
                    when {
                        e0.q0_2.i(19, keyEvent) -> (focus as f1.e_2).c(5)
                        e0.q0_2.i(20, keyEvent) -> (focus as f1.e_2).c(6)
                        e0.q0_2.i(21, keyEvent) -> (focus as f1.e_2).c(3)
                        e0.q0_2.i(22, keyEvent) -> (focus as f1.e_2).c(4)
                        // This branch returns true even when nothing is sent. ShowKeyboard reaches
                        // input.a.a only when argument's c is non-null and input.b holds a
                        // non-null value.
                        e0.q0_2.i(23, keyEvent) -> {
                            val state = (argument as s1_2).c
                            if (state != null) {
                                val input = (state as q1_2).a
                                if ((input.b.get() as j2.z_2?) != null) {
                                    input.a.a(j2.w_2.ShowKeyboard)
                                }
                            }
                            true
                        }

                        else -> false
                    }
                }
            }

            3 -> {
                val scope = root as DisposableEffectScope
                val page = receiver as MutableState
                a0.q0_2(page, 2, argument as x.l_2)
            }

            4 -> {
                val payload = root as r1.s_2
                val callback = receiver as a0.e0_2
                val position = payload.c
                val adjustment = argument as androidx.camera.core.n_2
                val manager = callback.f as g0.j0
                // Both tests must pass: the text length must be non-zero and manager.d?.d()
                // non-null. The update and payload.a() run only then.
                val handled = manager.i().a.c.length != 0 && manager.d?.d() != null
                if (handled) {
                    g0.j0.a(manager, manager.i(), position, false, false, adjustment, false)
                    payload.a()
                }
                Unit
            }

            5 -> {
                // The callback is removed whatever the cause, including null.
                val cause = root as Throwable?
                (receiver as g9.d_2).g.removeCallbacks(argument as g1_2)
                Unit
            }

            6 -> {
                // Kinds 6 and 7 make the same call and differ only in the field read from
                // argument: r here, B in kind 7.
                u1.m0_2.i(root as u1.m0_2, receiver as u1.n0_2, 0, 0, (argument as h1.n_2).r, 4)
                Unit
            }

            7 -> {
                u1.m0_2.i(root as u1.m0_2, receiver as u1.n0_2, 0, 0, (argument as h1.i0).B, 4)
                Unit
            }

            8 -> {
                val loader = root as Function1<Any?, Any?>
                val resolver = receiver as i2.e_2
                val cache = resolver.d
                val request = argument as i2.q
                cache.javaClass
                val family = request.a
                val source = resolver.e.f as i2.o_2
                val style = request.c
                val weight = request.b
                // A null family or an i2.b_2 uses source.h, and an i2.l_2 uses source.l with the
                // family. Any other family leaves result null, which becomes the
                // IllegalStateException below.
                val result = when {
                    family == null || family is i2.b_2 -> i2.r_2(source.h(weight, style))
                    family is i2.l_2 -> i2.r_2(source.l(family, weight, style))
                    else -> null
                }
                result ?: throw IllegalStateException("Could not load font")
            }

            9 -> {
                val result = root as i2.r_2
                val pending = receiver as a0.u_2
                val lock = pending.f as v6.e_2
                val request = argument as i2.q
                // The flag check and the call on pending.g share one lock, so code synchronizing
                // on the same object cannot run between them.
                synchronized(lock) {
                    if (result.f) {
                        (pending.g as androidx.emoji2.text.t_2).b(request, result)
                    } else {
                        (pending.g as androidx.emoji2.text.t_2).c(request)
                    }
                }
                Unit
            }

            10 -> {
                val scope = root as j1.e_2
                val strokeWidth = scope.T(v2_2.c)
                val colorState = receiver as h2_2
                val color = (colorState.value as h1.s_2).a
                val outerSize = o0.r_2.a
                val half = 2f
                // The radius is the converted half size minus half the stroke. If scope.T gives 10
                // for outerSize / 2 and the stroke is 2, the radius is 10 - 1 = 9.
                val outerRadius = scope.T(outerSize / half)
                val halfStroke = strokeWidth / half
                j1.e_2.z(scope, color, outerRadius - halfStroke, 0L, j1.i_2(strokeWidth, 0.0f, 0, 0, 30), 108)
                val dotState = argument as h2_2
                // The inner circle is drawn only when the dot's c is above 0, and its radius is
                // also reduced by halfStroke.
                if ((dotState.value as p2.e_2).c.compareTo(0f) > 0) {
                    j1.e_2.z(
                        scope,
                        (colorState.value as h1.s_2).a,
                        scope.T((dotState.value as p2.e_2).c) - halfStroke,
                        0L,
                        j1.h.a,
                        108,
                    )
                }
                Unit
            }

            11 -> {
                val prompt = root as b1_2
                val store = receiver as z1_2
                // y.z_2 receives the captured argument first and the new prompt second.
                val updated = y.z_2(argument as b1_2, prompt)
                store.a.value = updated
                Unit
            }

            12 -> {
                val cause = root as Throwable?
                val state = receiver as p0.f_2
                val lock = state.f
                val holder = argument as kotlin.jvm.internal.Ref.ObjectRef<*>
                // If holder.element was never set, the exception is thrown inside the block, and
                // synchronized still releases state.f.
                synchronized(lock) {
                    val permit = holder.element
                        ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    state.h.remove(permit as p0.e_2)
                }
                Unit
            }

            13 -> {
                val cause = root as Throwable?
                val group = receiver as p0.m0_2
                val lock = group.a
                val continuation = argument as f9.k_2
                synchronized(lock) {
                    group.b.remove(continuation)
                }
                Unit
            }

            14 -> {
                val cancel = root as Throwable?
                val manager = receiver as o1_2
                val lock = manager.b
                val failure = argument as Throwable?
                synchronized(lock) {
                    // d becomes null when there is no failure; otherwise it is failure. In that
                    // case ub.a(failure, cancel) runs only when cancel is non-null and not a
                    // CancellationException. For example, an IOException cancel is attached, while
                    // a CancellationException cancel leaves failure alone. ShutDown follows in the
                    // same block either way.
                    manager.d = if (failure != null) {
                        failure.also {
                            if (cancel != null && cancel !is CancellationException) {
                                ub.a(it, cancel)
                            }
                        }
                    } else {
                        null
                    }
                    manager.r.f(null, l1_2.ShutDown)
                }
                Unit
            }

            // root goes to receiver.w first and is then added to argument, a step skipped when
            // argument is null.
            15 -> {
                (receiver as p0.u_2).w(root)
                (argument as r0.b_2?)?.add(root)
                Unit
            }

            16 -> {
                val event = root as MotionEvent
                val callbacks = argument as r1.x_2
                // When actionMasked is 0, holder.f becomes 2 if the handler returns true and 3 if
                // it returns false. Other actions ignore the result, and both paths throw if
                // callbacks.a is unset.
                if (event.actionMasked == 0) {
                    val holder = receiver as a0.w0_2
                    val handler = callbacks.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    holder.f = if (handler.invoke(event) as Boolean) 2 else 3
                } else {
                    val handler = callbacks.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    handler.invoke(event)
                }
                Unit
            }

            17 -> {
                // root is the first operand of e and argument the second.
                val first = root as Modifier
                (receiver as androidx.compose.ui.node.a_2).W(first.e(argument as Modifier))
                Unit
            }

            18 -> {
                val scope = root as DisposableEffectScope
                val popupLayout = receiver as t2.u_2
                // The provider is set before l() is called, and this branch returns t2.g().
                popupLayout.setPositionProvider(argument as t2.x_2)
                popupLayout.l()
                t2.g()
            }

            19 -> {
                val scope = root as DisposableEffectScope
                val state = receiver as u.f0_2
                val interaction = argument as u.d0_2
                state.a.d(interaction)
                state.b.value = true
                a0.q0_2(state, 3, interaction)
            }

            20 -> {
                val scope = root as DisposableEffectScope
                val set = receiver as a1_2
                val parent = argument as a1_2
                // parent is added to set.i before the tag-4 result is built. Kind 22 does the same
                // with set.h and tag 6, and kind 21 adds nothing.
                set.i.add(parent)
                a0.q0_2(set, 4, parent)
            }

            21 -> {
                val scope = root as DisposableEffectScope
                val set = receiver as a1_2
                a0.q0_2(set, 5, argument as u.w0_2)
            }

            22 -> {
                val scope = root as DisposableEffectScope
                val set = receiver as a1_2
                val interaction = argument as y0_2
                set.h.add(interaction)
                a0.q0_2(set, 6, interaction)
            }

            23 -> {
                // root must be both a j1.c_2 and a w1.e0_2, and a() runs on it before drawing.
                val bottom = (root as j1.c_2) as w1.e0_2
                bottom.a()
                j1.e_2.s(bottom, receiver as h1.i_2, argument as h1.o_2, 0.0f, null, 60)
                Unit
            }

            24 -> {
                val cause = root as Throwable?
                val reflector = receiver as a0.j_2
                reflector.a.n(argument as w.j_2)
                Unit
            }

            25 -> {
                val payload = root as r1.s_2
                // s1.d_2.a runs for every payload; the rest runs only when r1.q.c returns false.
                // handled is computed before payload.a() is called.
                s1.d_2.a(receiver as s1.c_2, payload)
                if (!r1.q.c(payload)) {
                    val handled = r1.q.f(payload, false)
                    payload.a()
                    (argument as h9.p).j(w.q(handled))
                }
                Unit
            }

            26 -> {
                val consumed = (root as g1.c_2).a
                val arrangement = receiver as m1_2
                // When arrangement.d is true, the value passes through g1.c_2.h(-1.0f, ...) both
                // before arrangement.a and after it; when false, it passes unchanged.
                val leftover =
                    arrangement.a(argument as w.t0_2, if (arrangement.d) g1.c_2.h(-1.0f, consumed) else consumed, 2)
                g1.c_2(if (arrangement.d) g1.c_2.h(-1.0f, leftover) else leftover)
            }

            27 -> {
                (root as Number).toLong()
                val state = receiver as w.z1_2
                // The pending amount is read and reset before argument runs, so it is handed off
                // once: with e at 3.5, argument gets 3.5, and an immediate second call gets 0.
                val pixels = state.e
                state.e = 0.0f
                (argument as Function1<Any?, Any?>).invoke(pixels)
                Unit
            }

            else -> {
                val scope = root as DisposableEffectScope
                val boats = receiver as c1_2
                val view = argument as View
                val listener = boats.t
                // boats.s counts calls, and only the call that finds 0 registers listener. A first
                // call with s at 0 registers and leaves s at 1; a second call skips registering
                // and leaves s at 2.
                if (boats.s == 0) {
                    o3.y0_2.a
                    o3.n0_2.u(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    o3.y0_2.n(view, listener)
                }
                boats.s++
                a0.q0_2(boats, 7, view)
            }
        }
    }
}
