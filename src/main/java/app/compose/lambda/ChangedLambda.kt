/*
 * Calls one composable again with the receiver, value and content it was built with, choosing the
 * target by kind; any kind outside 0 to 5 goes to y0.h.e. invoke requires changed to be a Number,
 * passes flags from ComposeRuntime.updateChangedFlags, and always returns Unit.
 */
package app.compose.lambda

import app.charge.u9_2
import v5.s2_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeRuntime

/** Restart lambdas that call a composable again with updated changed flags; [kind] selects the target. */
class ChangedLambda(
    @JvmField val receiver: Any?,
    @JvmField val value: Any?,
    @JvmField val content: Function<*>,
    @JvmField val changedBits: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Takes the ComposableLambda first and fixes kind at 5, so the content itself is invoked.
     */
    constructor(content: ComposableLambda, value: Any?, receiver: Any?, changedBits: Int) : this(
        receiver = receiver,
        value = value,
        content = content,
        changedBits = changedBits,
        kind = 5,
    )

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val targetComposer = composer as Composer
        changed as Number
        // Kinds other than 5 set the low bit before updating: changedBits 6 becomes 6 or 1 = 7.
        when (kind) {
            0 -> (receiver as a0.t0_2).e(
                value,
                content as ComposableLambda,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )

            1 -> u9_2.a(
                (receiver as g0.k_2),
                value as g0.j_2,
                content as ComposableLambda,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )

            2 -> s2.i_2.b(
                (receiver as Function1<Any?, Any?>),
                value as Modifier,
                content as Function1<Any?, Any?>,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )

            3 -> s2_2.a(
                receiver as Function0<Any?>,
                value as t2.p,
                content as ComposableLambda,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )

            4 -> u1.t0_2.c(
                receiver as u1.w0_2,
                value as Modifier,
                content as Function2<Any?, Any?, Any?>,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )

            // Here the low bit is set on the updated flags rather than on changedBits, and value
            // is passed before receiver.
            5 -> (content as ComposableLambda).b(
                value,
                receiver,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits) or 1,
            )

            else -> (receiver as y0.h).e(
                value,
                content as ComposableLambda,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )
        }
        return Unit
    }
}
