/*
 * Builds the source-code card's content by hand against the Composer: a full-width outer row with
 * a weighted left row and a trailing arrow. The left row holds a GitHub painter icon and a column
 * that stacks the "查看源代码" title over a smaller subtitle. Every row and the column follow the same
 * sequence: group start, measure policy, node creation or reuse, policy, locals and key hash
 * setup, then modifier materialization. The closing calls near the end must undo these in reverse:
 * column, then left row, then outer row.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import cn.torvera.app.R
import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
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

// Card content: GitHub icon with title and subtitle on the left, a trailing icon on the right
object UserScreenSourceCardContent :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16) {
            // Reached only when the mask is 16, e.g. changed 16; a skipping composer then leaves
            // the previous output in place.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // 18 dp horizontal and 16 dp vertical padding; with SpaceBetween and the weighted left
        // row, the arrow lands at the right edge.
        val rowModifier = Modifier.fillMaxWidth(1.0f).padding(18f.dp, 16f.dp)
        val outerArrangement = Arrangement.SpaceBetween
        val rowAlignment = Alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val outerPolicy = Foundation.rowMeasurePolicy(outerArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val outerKey = composer.compoundKeyHash
        val outerLocals = composer.currentCompositionLocalMap
        val createNode = ComposeUi.NodeConstructor
        val outerContent = ComposeUi.modifierMaterializerOf(rowModifier)
        composer.startReusableNode()
        // A new composition creates the node from createNode; recomposition reuses the existing
        // one.
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUi.SetMeasurePolicy
        ComposeRuntime.set(outerPolicy, composer, setPolicy)
        val setLocals = ComposeUi.SetResolvedCompositionLocals
        ComposeRuntime.set(outerLocals, composer, setLocals)
        val setKey = ComposeUi.SetCompositeKeyHash
        // Writes the key hash only for a freshly inserted node or when the remembered value no
        // longer matches outerKey.
        if (composer.inserting || composer.rememberedValue() != outerKey) {
            ComposeRuntime.setCompositeKeyHash(outerKey, composer, outerKey, setKey)
        }
        // Applies the row modifier and passes the content group key, so what follows becomes this
        // row's children.
        ComposeRuntime.materialize(composer, outerContent, composer, 0, 2058660585)

        // Left part: icon and texts
        val weightModifier = Foundation.rowWeight(1.0f)
        composer.startReplaceableGroup(693286680)
        // Start arrangement packs the icon and texts from the left; weight 1 makes this row take
        // the width the arrow leaves.
        val innerPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val innerKey = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap
        val innerContent = ComposeUi.modifierMaterializerOf(weightModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(innerPolicy, composer, setPolicy)
        ComposeRuntime.set(innerLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != innerKey) {
            ComposeRuntime.setCompositeKeyHash(innerKey, composer, innerKey, setKey)
        }
        ComposeRuntime.materialize(composer, innerContent, composer, 0, 2058660585)
        // The GitHub icon comes from a drawable resource, so it goes through the painter form of
        // Material3.Icon, which takes one fewer trailing argument.
        val githubPainter = ComposeUi.painterResource(R.drawable.ic_github, composer)
        val colors = AppColors.INSTANCE
        // The secondary color tints the GitHub icon; it is read again for the subtitle and the
        // arrow.
        val textSecondary = colors.getTextSecondary(composer, 6)
        val iconSize = 20f
        Material3.Icon(
            githubPainter,
            "GitHub",
            Modifier.size(iconSize.dp),
            textSecondary,
            composer,
            432
        )
        Foundation.Spacer(Modifier.width(12f.dp), composer)

        // Title and subtitle stacked vertically
        composer.startReplaceableGroup(-483455358)
        // Top arrangement and Start alignment stack the title and subtitle flush left.
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // The column gets a plain Modifier, so it sizes to its texts instead of sharing weight.
        val columnContent = ComposeUi.modifierMaterializerOf(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(columnPolicy, composer, setPolicy)
        ComposeRuntime.set(columnLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            ComposeRuntime.setCompositeKeyHash(columnKey, composer, columnKey, setKey)
        }
        ComposeRuntime.materialize(composer, columnContent, composer, 0, 2058660585)
        Material3.Text(
            "查看源代码", null, colors.getTextPrimary(composer, 6), ComposeUi.sp(15), FontWeight.SemiBold, null, 0L, null,
            0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
        )
        // A 2 dp gap separates the title and the subtitle.
        Foundation.Spacer(Modifier.height(2f.dp), composer)
        // The subtitle uses size 12 and passes null where the title passes FontWeight.SemiBold.
        Material3.Text(
            "在Github上查看源代码", null, colors.getTextSecondary(composer, 6), ComposeUi.sp(12), null,
            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058
        )
        // This closes the column. The four calls that follow close the left row. Their order must
        // match what was opened.
        ComposeRuntime.endGroups(composer, false, true, false, false)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val trailingIcon = Icons.AutoMirrored.Outlined.KeyboardArrowRight
        val trailingTint = colors.getTextSecondary(composer, 6)
        // The arrow reuses the 20 dp size and has no content description.
        Material3.Icon(
            trailingIcon,
            null,
            Modifier.size(iconSize.dp),
            trailingTint,
            composer,
            432,
            0
        )
        // Closes the outer row opened at the top; it has to come after the arrow and after the
        // left row's end calls.
        ComposeRuntime.endGroups(composer, false, true, false, false)
    }
}
