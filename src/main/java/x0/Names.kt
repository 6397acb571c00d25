@file:Suppress("ClassName", "FunctionName", "unused")

package x0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl (internal), seen as ComposableLambda. */
typealias a_2 = ComposableLambda

/** ComposableLambdaImpl's constructor in the callers' order (key, block, tracked). */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt: b = composableLambda(composer, key, tracked = true, block). */
object f_2 {
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun b(composer: Composer, key: Int, block: (Any?, Any?) -> Any?): ComposableLambda = composableLambda(composer, key, true, block)
}
