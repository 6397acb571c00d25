/*
 * Calls an item composable again with stored values. invoke requires changed to be a Number and
 * passes changedBits with the low bit set through ComposeRuntime.updateChangedFlags, so 4 becomes
 * 5.
 */
package app.compose.lambda

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import app.compose.ComposeRuntime

/** Restart lambdas for item content; [kind] selects which composable is called again. */
class ContentWrapper : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val receiver: Any?

    @JvmField
    val index: Int

    @JvmField
    val owner: Any?

    @JvmField
    val content: Any?

    @JvmField
    val changedBits: Int

    /**
     * An a0.c0_2 owner with a ComposableLambda sets kind 1, which calls u5.y_2.a.
     */
    constructor(
        receiver: Any?,
        index: Int,
        owner: a0.c0_2,
        content: ComposableLambda,
        changedBits: Int,
    ) : super(2) {
        this.kind = 1
        this.receiver = receiver
        this.index = index
        this.owner = owner
        this.content = content
        this.changedBits = changedBits
    }

    /**
     * A z.j_2 owner given first sets kind 0, which calls p1.c_2.a.
     */
    constructor(
        owner: z.j_2,
        receiver: Any?,
        index: Int,
        content: Any?,
        changedBits: Int,
    ) : super(2) {
        this.kind = 0
        this.owner = owner
        this.receiver = receiver
        this.index = index
        this.content = content
        this.changedBits = changedBits
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val targetComposer = composer as Composer
        changed as Number
        // Any kind other than 0 needs owner to be an a0.c0_2 and content to be a ComposableLambda.
        when (kind) {
            0 -> p1.c_2.a(
                owner as z.j_2,
                receiver,
                index,
                content,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )

            else -> u5.y_2.a(
                receiver,
                index,
                owner as a0.c0_2,
                content as ComposableLambda,
                targetComposer,
                ComposeRuntime.updateChangedFlags(changedBits or 1),
            )
        }
        return Unit
    }
}
