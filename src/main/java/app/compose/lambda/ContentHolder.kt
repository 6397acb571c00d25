/*
 * Holds one content lambda and, on invoke, either forwards it to another composable with fixed
 * flags (kinds 0 and 1) or emits a column-measured layout node with Top arrangement and Start
 * alignment and runs the content inside it (any other kind). The one-argument constructor selects
 * the column path. Kind 1 reads n0.l_2.a twice at construction and again on each invoke.
 */
package app.compose.lambda

import app.snapshot.t1_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation

/** Wraps a content lambda; [kind] 2 lays it out in a column node. */
class ContentHolder : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val content: ComposableLambda

    constructor(content: ComposableLambda) : super(2) {
        this.kind = 2
        this.content = content
    }

    /**
     * Any kind other than 0 or 1 takes the column path in invoke.
     */
    constructor(content: ComposableLambda, ignored: Int, kind: Int) : super(2) {
        this.kind = kind
        if (kind == 1) {
            // Static reads only; the values are not used.
            n0.l_2.a
            n0.l_2.a
        }
        this.content = content
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val targetComposer = composer as Composer
        when (kind) {
            0 -> {
                changed as Number
                u5.a0_2.a(
                    content,
                    targetComposer,
                    ComposeRuntime.updateChangedFlags(7),
                )
            }

            1 -> {
                changed as Number
                n0.l_2.a
                n0.l_2.a
                n0.e_2.b(content, targetComposer, ComposeRuntime.updateChangedFlags(439))
            }

            else -> {
                changed as Number
                // The column is skipped, with Q() called instead, only when changed's low two bits
                // equal 2 and D() is true. Changed 6 gives 6 and 3 = 2 and consults D(); changed 7
                // gives 3 and always emits.
                if ((changed.toInt() and 3) != 2 || !(targetComposer as Composer).D()) {
                    val composerImpl = targetComposer as Composer
                    composerImpl.W(-483455358)
                    val measure = Foundation.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composerImpl,
                    )
                    composerImpl.W(-1323940314)
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val factory = w1.j_2.e
                    factory.javaClass
                    val constructor = ComposeUi.NodeConstructor
                    val wrapper = ComposeUi.modifierMaterializerOf(Modifier)
                    composerImpl.Z()
                    // O chooses between passing the node constructor to m and calling l0. When O
                    // is true the key hash is always set; otherwise it is set only when L()
                    // differs from P read above.
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    ComposeRuntime.set(measure, composerImpl, ComposeUi.SetMeasurePolicy)
                    ComposeRuntime.set(localMap, composerImpl, ComposeUi.SetResolvedCompositionLocals)
                    val setKey = ComposeUi.SetCompositeKeyHash
                    if (composerImpl.O || composerImpl.L() != compositeKey) {
                        ComposeRuntime.setCompositeKeyHash(compositeKey, composerImpl, compositeKey, setKey)
                    }
                    ComposeRuntime.materialize(0, wrapper, t1_2(composerImpl), composerImpl, 2058660585)
                    // content runs after the measure policy, locals, key hash and modifier are set
                    // and before the four r calls, so keep the W, Z, node and r calls in this
                    // order.
                    content.invoke(y.v_2.a, composerImpl, 6)
                    composerImpl.r(false)
                    composerImpl.r(true)
                    composerImpl.r(false)
                    composerImpl.r(false)
                } else {
                    (targetComposer as Composer).Q()
                }
            }
        }
        return Unit
    }
}
