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
object ComposableSingletonsUserScreen15 :
    Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Same outer row as the update card. The left part here also holds a column of two texts.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val baseModifier = Modifier
        val rowModifier = baseModifier.fillMaxWidth(1.0f).padding(18f.dp, 16f.dp)
        val outerArrangement = Arrangement.SpaceBetween
        val rowAlignment = Alignment.CenterVertically
        val composerImpl = composer as Composer
        composerImpl.startReplaceableGroup(693286680)
        val outerPolicy = Foundation.rowMeasurePolicy(outerArrangement, rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val outerKey = composerImpl.compoundKeyHash
        val outerLocals = composerImpl.currentCompositionLocalMap
        val createNode = ComposeUi.NodeConstructor
        val outerContent = ComposeUi.modifierMaterializerOf(rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = ComposeUi.SetMeasurePolicy
        ComposeRuntime.set(outerPolicy, composerImpl, setPolicy)
        val setLocals = ComposeUi.SetResolvedCompositionLocals
        ComposeRuntime.set(outerLocals, composerImpl, setLocals)
        // These node setters are reused by the inner row and by the column.
        val setKey = ComposeUi.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerKey) {
            ComposeRuntime.setCompositeKeyHash(outerKey, composerImpl, outerKey, setKey)
        }
        ComposeRuntime.materialize(composerImpl, outerContent, composerImpl, 0, 2058660585)

        // Left part: icon and texts
        val weightModifier = Foundation.rowWeight(1.0f)
        composerImpl.startReplaceableGroup(693286680)
        val innerPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val innerKey = composerImpl.compoundKeyHash
        val innerLocals = composerImpl.currentCompositionLocalMap
        val innerContent = ComposeUi.modifierMaterializerOf(weightModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(innerPolicy, composerImpl, setPolicy)
        ComposeRuntime.set(innerLocals, composerImpl, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKey) {
            ComposeRuntime.setCompositeKeyHash(innerKey, composerImpl, innerKey, setKey)
        }
        ComposeRuntime.materialize(composerImpl, innerContent, composerImpl, 0, 2058660585)
        // The GitHub icon comes from a drawable resource, so it goes through Material3.Icon rather than
        // Material3.Icon. That call also takes one fewer trailing argument.
        val githubPainter = ComposeUi.painterResource(R.drawable.ic_github, composerImpl)
        val colors = AppColors.INSTANCE
        val textSecondary = colors.getTextSecondary(composerImpl, 6)
        // 20f is shared by the GitHub icon and the trailing icon.
        val iconSize = 20f
        Material3.Icon(
            githubPainter,
            "GitHub",
            baseModifier.size(iconSize.dp),
            textSecondary,
            composerImpl,
            432
        )
        Foundation.Spacer(baseModifier.width(12f.dp), composerImpl)

        // Title and subtitle stacked vertically
        composerImpl.startReplaceableGroup(-483455358)
        // This column uses a different first call and different layout values from the rows.
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKey = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnContent = ComposeUi.modifierMaterializerOf(baseModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(columnPolicy, composerImpl, setPolicy)
        ComposeRuntime.set(columnLocals, composerImpl, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
            ComposeRuntime.setCompositeKeyHash(columnKey, composerImpl, columnKey, setKey)
        }
        ComposeRuntime.materialize(composerImpl, columnContent, composerImpl, 0, 2058660585)
        Material3.Text(
            "查看源代码", null, colors.getTextPrimary(composerImpl, 6), ComposeUi.sp(15), FontWeight.SemiBold, null, 0L, null,
            0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131026
        )
        // The 2f spacer sits between title and subtitle. The 12f spacer above sits between icon
        // and texts.
        Foundation.Spacer(baseModifier.height(2f.dp), composerImpl)
        // The subtitle uses 12 against the title's 15, plus the secondary color.
        Material3.Text(
            "在Github上查看源代码", null, colors.getTextSecondary(composerImpl, 6), ComposeUi.sp(12), null,
            null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058
        )
        // This closes the column. The four r calls that follow, false, true, false, false, close
        // the left row. Their order must match what was opened.
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        val trailingIcon = Icons.AutoMirrored.Outlined.KeyboardArrowRight
        val trailingTint = colors.getTextSecondary(composerImpl, 6)
        Material3.Icon(
            trailingIcon,
            null,
            baseModifier.size(iconSize.dp),
            trailingTint,
            composerImpl,
            432,
            0
        )
        // This last call closes the outer row.
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
    }
}
