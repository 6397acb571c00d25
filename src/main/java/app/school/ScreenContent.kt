/*
 * Provides two composable bodies, chosen by kind, that take a Composer and change flags. Kind 0
 * wraps the given ComposableLambda in a Column node with 16 dp padding, emitting the node by hand
 * and calling the body with ColumnScopeInstance. Kind 1 draws a TextButton whose click handler is
 * content and whose label is PaymentLambdaCache.cancelLabel. The content field therefore holds a
 * composable body for kind 0 and a no-argument function for kind 1.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3

class ScreenContent(
    val content: Function<*>,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? = when (kind) {
        0 -> run {
            val composer = composerArg as Composer
            // Two-bit change check: when changed and 3 equals 2 and the composer is skipping, the
            // body is skipped. For example, 2 skips, while 0 or 1 runs.
            if ((((changed as Number).toInt() and 3) != 2) || !composer.skipping) {
                val modifier = Modifier.padding(16.dp)
                val body = content as ComposableLambda
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUi.NodeConstructor
                val materializer = ComposeUi.modifierMaterializerOf(modifier)
                composer.startReusableNode()
                // Creates the Column node on first insertion and reuses it on recomposition.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                ComposeRuntime.set(measurePolicy, composer, ComposeUi.SetMeasurePolicy)
                ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
                val setKey = ComposeUi.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeRuntime.setCompositeKeyHash(keyHash, composer, keyHash, setKey)
                }
                ComposeRuntime.materialize(composer, materializer, composer, 0, 2058660585)
                // The body gets ColumnScopeInstance as its receiver and 6 as its own change flags.
                body(ColumnScopeInstance, composer, 6)
                // The closing calls run in reverse order of the openings: first the group begun by
                // materialize, then the node, then the two replaceable groups. A missing or
                // reordered end would leave the composer's groups unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> run {
            val composer = composerArg as Composer
            if ((((changed as Number).toInt() and 3) != 2) || !composer.skipping) {
                // content is cast to () -> Unit here, so kind 1 needs a function with no
                // arguments.
                @Suppress("UNCHECKED_CAST")
                Material3.TextButton(
                    content as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    PaymentLambdaCache.cancelLabel,
                    composer,
                    805306368,
                    510,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
