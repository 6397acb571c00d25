/*
 * Renders a dorm's fee details as label and value rows, followed by a button that saves the dorm
 * as a favorite. It works as a composable body that takes a scope, a Composer and change flags.
 * Each entry of info.details becomes one Row node emitted by hand: the measure policy, the
 * composition locals, the key hash and the modifier are set on the node before its two Text
 * children are drawn. The button's click handler is a remembered reference to
 * viewModel.rememberDorm. Its content is drawn by DormSelectorContent with kind 1, which shows the
 * bookmark icon and the saved or unsaved label.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.reflect.KFunction
import androidx.compose.runtime.internal.composableLambda
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3

class DormInfoContent(
    val info: ElectricResult,
    val viewModel: ElectricViewModel,
    val dorm: DormLocation,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Parameters arrive untyped and are cast. composerArg must be a Composer and changed a Number,
     * or the casts throw ClassCastException. scope is never read.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        // The body is skipped only when the change bits report nothing changed and the composer
        // allows skipping. With flags 16, 16 and 0x11 is 16, so a skipping composer skips; with
        // flags 17 the result is 17, not 16, so the body runs.
        if (((flags and 0x11) != 16) || !composer.skipping) {
            composer.startReplaceableGroup(-597799642)
            // Draws one row per detail entry, in the iteration order of info.details. Empty
            // details draw no rows, but the button is still drawn.
            for ((label, value) in info.details) {
                val modifier = Modifier.padding(vertical = 7.dp)
                composer.startReplaceableGroup(693286680)
                val rowMeasure = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUi.NodeConstructor
                val materializer = ComposeUi.modifierMaterializerOf(modifier)
                composer.startReusableNode()
                // A new node is created only on first insertion. On recomposition the existing Row
                // node is reused, and only its properties are updated below.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                ComposeRuntime.set(rowMeasure, composer, ComposeUi.SetMeasurePolicy)
                ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
                val setKey = ComposeUi.SetCompositeKeyHash
                // The key hash is written on insertion, and afterwards only when the remembered
                // value differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeRuntime.setCompositeKeyHash(keyHash, composer, keyHash, setKey)
                }
                ComposeRuntime.materialize(composer, materializer, composer, 0, 2058660585)
                // Weights 1 and 1.5 split the row width between label and value, 40 to 60: 1 / (1
                // + 1.5) = 0.4.
                Material3.Text(
                    label,
                    Foundation.rowWeight(1f),
                    (composer.consume(Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                    ComposeUi.sp(13),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3072,
                    0,
                    131056,
                )
                Material3.Text(
                    value,
                    Foundation.rowWeight(1.5f),
                    0L,
                    ComposeUi.sp(14),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3072,
                    0,
                    131060,
                )
                ComposeRuntime.endGroups(composer, false, true, false, false)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-597790625)
            // The reference is rebuilt only when viewModel has changed or the slot is still empty.
            // Recompositions with the same view model therefore reuse the same onClick instance.
            val changedViewModel = composer.changed(viewModel)
            val cached = composer.rememberedValue()
            val remembered =
                if (changedViewModel || cached == Composer.Empty) {
                    val reference = viewModel::rememberDorm
                    composer.updateRememberedValue(reference)
                    reference
                } else {
                    cached
                }
            val rememberReference = remembered as KFunction<*>
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val actionClick = rememberReference as () -> Unit
            // The dorm can be saved only if it is not among the saved ones yet.
            val canAdd = viewModel.getFavorites().none { it.id() == dorm.id() }
            // canAdd disables the button once the dorm is saved. The content lambda reads the same
            // favorites list by id, so a disabled button shows the already-saved wording.
            Material3.TextButton(
                actionClick,
                null,
                canAdd,
                null,
                null,
                null,
                null,
                composableLambda(composer, -633278376, true, DormSelectorContent(viewModel, dorm, 1)),
                composer,
                805306368,
                506,
            )
        } else {
            // Nothing changed, so the composer jumps past this group and keeps the rows and button
            // it emitted before.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
