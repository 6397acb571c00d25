/*
 * Renders the body of the remember-prefix dialog: a column with 12dp spacing that holds a hint and
 * a numeric, password-style text field bound to prefixState. The layout node is created on first
 * insertion and reused on later compositions. Its measure policy, composition locals and key hash
 * are written into it before the children run. Typed input goes through onPrefixInput, which
 * writes to prefixState only values of up to five digits, so the field shows exactly what the
 * state holds.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

internal class PrefixInputLambda(private val prefixState: MutableState<String>) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val spacing = Arrangement.spacedBy(12.dp)
        // Column layout node holding the hint text and the input field
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy: MeasurePolicy = Foundation.columnMeasurePolicy(spacing, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val constructor: () -> Any = ComposeUi.NodeConstructor
        val skippableUpdate: ComposableLambda = ComposeUi.modifierMaterializerOf(Modifier)
        composer.startReusableNode()
        // A new node is created only on the first composition of this slot. After that, useNode
        // reattaches the existing node, so the column is not rebuilt.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(columnMeasurePolicy, composer, ComposeUi.SetMeasurePolicy)
        ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
        val setCompositeKeyHash: (Any, Int) -> Unit = ComposeUi.SetCompositeKeyHash
        // The key hash is written on insertion or when the remembered hash differs from the
        // current one, which avoids a repeated write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            ComposeRuntime.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.materialize(0, skippableUpdate, SkippableUpdater<Any>(composer), composer, 2058660585)
        // The hint says to enter the first five digits of the bath usage code now in use. It is
        // saved only on this device, and the code on the server is not changed.
        Material3.Text(
            "填写你当前洗浴使用码的前五位，仅保存到本机，不修改服务器上的使用码。",
            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        val value = prefixState.value
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
        composer.startReplaceableGroup(-1622186163)
        var onValueChange = composer.rememberedValue()
        // No keys are checked, so the handler is created once and keeps the prefixState object
        // captured on first composition.
        if (onValueChange == Composer.Empty) {
            val update: (String) -> Unit = { onPrefixInput(prefixState, it) }
            onValueChange = update
            composer.updateRememberedValue(onValueChange)
        }
        @Suppress("UNCHECKED_CAST")
        val valueChangeAction = onValueChange as (String) -> Unit
        composer.endReplaceableGroup()
        Material3.OutlinedTextField(
            value, valueChangeAction, null, false, null, ComposableSingletons.UserScreenKt.lambda_15, null, null,
            null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null, composer, 1572912,
            12779520, 8224700
        )
        ComposeRuntime.endGroups(composer, false, true, false, false)
    }

    companion object {
        // Accepts at most five characters, digits only
        private fun onPrefixInput(prefixState: MutableState<String>, s: String) {
            // Rejected input leaves the state unchanged, so the field keeps its old text. "12a"
            // stops at 'a', since ':' is the character right after '9'. "123456" fails the length
            // check. "" passes and clears the field.
            if (s.length <= 5) {
                for (element in s) {
                    if ('0' > element || element >= ':') {
                        return
                    }
                }
                prefixState.value = s
            }
        }
    }
}
