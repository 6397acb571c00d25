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

/**
 * One class serves two composable bodies picked by kind: 0 lays out a padded column around a
 * composable lambda, any other value draws a text button whose click action is the given function.
 */
class ScreenContent(
    val content: Function<*>,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? = when (kind) {
        0 -> run {
            val composer = composerArg as Composer
            // The low two bits of changed equal 2 only when the caller reports nothing changed;
            // then, if the composer is skipping, the whole group is skipped instead of recomposed.
            if ((((changed as Number).toInt() and 3) != 2) || !composer.skipping) {
                val modifier = Modifier.padding(16.dp)
                val box = content as ComposableLambda
                composer.startReplaceableGroup(-483455358)
                val col = y.t_2.a(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compIdx = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = w1.i_2.b
                val layout = u1.t0_2.h(modifier)
                composer.startReusableNode()
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused so its state survives.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                p0.q.O(col, composer, w1.i_2.e)
                p0.q.O(localMap, composer, w1.i_2.d)
                val setKey = w1.i_2.f
                // The composite key hash is written only on insert or when the remembered hash
                // differs, avoiding a redundant node update.
                if (composer.inserting || composer.rememberedValue() != compIdx) {
                    g8.a_2.t(compIdx, composer, compIdx, setKey)
                }
                g8.a_2.A(composer, layout, composer, 0, 2058660585)
                // The content lambda gets the column scope so its children can use column
                // modifiers; 6 is the changed mask passed along.
                box(ColumnScopeInstance, composer, 6)
                // Groups close in reverse order of opening; a mismatch corrupts the slot table.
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
                // The content field is treated as the click handler here, not as a composable
                // body.
                @Suppress("UNCHECKED_CAST")
                n0.a1_2.p(
                    content as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    PaymentLambdaCache.cachedLambdaH,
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
