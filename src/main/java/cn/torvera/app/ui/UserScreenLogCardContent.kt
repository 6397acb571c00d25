/*
 * Builds the logs card's content as nested layout nodes written directly against the Composer: a
 * full-width outer row that holds a weighted inner row and a trailing arrow. The inner row lines
 * up a description icon, the "运行与诊断日志" title and LogErrorBadge. Each node goes through the same
 * steps: open groups, get a measure policy, create or reuse the node, set policy, locals and key
 * hash, apply the modifier, then emit children. Start and end calls must pair up in reverse order
 * for the composition to stay balanced.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Description
import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater

internal object UserScreenLogCardContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Changed 16 masks to 16, so a skipping composer jumps to the group end; any other mask,
        // such as 17, redraws the card.
        if ((changed and 17) != 16 || !composer.skipping) {
            // Full width with 18 dp horizontal and 16 dp vertical padding; SpaceBetween plus the
            // weighted inner row keep the arrow at the right edge.
            val outerModifier = Modifier.fillMaxWidth(1.0f).padding(18f.dp, 16f.dp)
            val outerArrangement = Arrangement.SpaceBetween
            val verticalAlignment = Alignment.CenterVertically

            // Outer layout node spanning the card width
            composer.startReplaceableGroup(693286680)
            val outerPolicy = Foundation.rowMeasurePolicy(outerArrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val outerKey = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUi.NodeConstructor
            val outerContent = ComposeUi.modifierMaterializerOf(outerModifier)
            composer.startReusableNode()
            // The first composition builds a node from nodeFactory; later passes reuse the node
            // already in this slot.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUi.SetMeasurePolicy
            ComposeRuntime.set(outerPolicy, composer, setPolicy)
            val setLocals = ComposeUi.SetResolvedCompositionLocals
            ComposeRuntime.set(outerLocals, composer, setLocals)
            val setKey = ComposeUi.SetCompositeKeyHash
            // The key hash is written only for a new node or when the value remembered here
            // differs from the current key.
            if (composer.inserting || composer.rememberedValue() != outerKey) {
                ComposeRuntime.setCompositeKeyHash(outerKey, composer, outerKey, setKey)
            }
            ComposeRuntime.materialize(composer, outerContent, composer, 0, 2058660585)

            // Inner layout node holding the icon, title and error badge
            val innerModifier = Foundation.rowWeight(1.0f)
            composer.startReplaceableGroup(693286680)
            val innerPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val innerKey = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerContent = ComposeUi.modifierMaterializerOf(innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(innerPolicy, composer, setPolicy)
            ComposeRuntime.set(innerLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKey) {
                ComposeRuntime.setCompositeKeyHash(innerKey, composer, innerKey, setKey)
            }
            // The inner row applies its modifier by invoking the materializer itself and opens its
            // content group on the next line; the first of the four end calls closes that group.
            innerContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val logIcon = androidx.compose.material.icons.Icons.Outlined.Description
            val textSecondary = AppColors.getTextSecondary(composer, 6)
            // This 20 dp size is reused for the trailing arrow.
            val iconSize = 20f
            Material3.Icon(logIcon, "运行与诊断日志", Modifier.size(iconSize.dp), textSecondary, composer, 432, 0)
            Foundation.Spacer(Modifier.width(12f.dp), composer)
            Material3.Text("运行与诊断日志", null, AppColors.getTextPrimary(composer, 6), ComposeUi.sp(15), FontWeight.SemiBold, null,
                0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
            Foundation.Spacer(Modifier.width(6f.dp), composer)
            LogErrorBadge(composer, 0)
            // Closes the content group, the node, then the two outer groups, in reverse of how
            // they were opened.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Trailing icon of the outer node
            val trailingIcon = androidx.compose.material.icons.Icons.AutoMirrored.Outlined.KeyboardArrowRight
            val trailingTint = AppColors.getTextSecondary(composer, 6)
            Material3.Icon(trailingIcon, null, Modifier.size(iconSize.dp), trailingTint, composer, 432, 0)
            // Closes the outer row after its last child, the arrow; it must follow the inner row's
            // end calls.
            ComposeRuntime.endGroups(composer, false, true, false, false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
