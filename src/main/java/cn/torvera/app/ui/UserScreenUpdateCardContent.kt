/*
 * Builds the update card's content against the Composer: a full-width outer row split into a
 * weighted left row and a right row. The left row shows a system-update icon and the "检查更新" title.
 * The right row shows a rounded tag Surface whose content comes from
 * ComposableSingletons.UserScreenKt.lambda_6, then a 6 dp gap and a trailing arrow. Each row runs
 * the same group, measure policy, node, locals, key hash and modifier steps before its children.
 * The closing ComposeRuntime.endGroups calls end the left row, the right row and the outer row, in
 * that order.
 */
@file:OptIn(InternalComposeApi::class)

package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.SystemUpdate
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

// Card content: update icon and title on the left, a tag and a trailing icon on the right
object UserScreenUpdateCardContent :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16) {
            // Only reached when the mask is 16; e.g. changed 16 with a skipping composer keeps the
            // previous output, while 17 redraws.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // 18 dp horizontal and 16 dp vertical padding; SpaceBetween pushes the right row to the
        // card's end.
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
        // A new composition creates the node from createNode; otherwise the node already in this
        // slot is reused.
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
        // The key hash is written only for a newly inserted node or when the remembered value
        // differs from outerKey.
        if (composer.inserting || composer.rememberedValue() != outerKey) {
            ComposeRuntime.setCompositeKeyHash(outerKey, composer, outerKey, setKey)
        }
        ComposeRuntime.materialize(composer, outerContent, composer, 0, 2058660585)

        // Left part: icon and title
        val weightModifier = Foundation.rowWeight(1.0f)
        composer.startReplaceableGroup(693286680)
        // startArrangement is shared with the right row's policy.
        val startArrangement = Arrangement.Start
        val innerPolicy = Foundation.rowMeasurePolicy(startArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val innerKey = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap
        // Weight 1 lets the left row take all the width the right row leaves.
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
        // This row invokes innerContent directly and then makes the separate 2058660585 call. The
        // other rows pass both to ComposeRuntime.materialize in one call.
        innerContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val updateIcon = Icons.Outlined.SystemUpdate
        val colors = AppColors.INSTANCE
        val textSecondary = colors.getTextSecondary(composer, 6)
        // The 20 dp size is reused for the trailing arrow.
        val iconSize = 20f
        // The icon's content description repeats the title text.
        Material3.Icon(
            updateIcon,
            "检查更新",
            Modifier.size(iconSize.dp),
            textSecondary,
            composer,
            432,
            0
        )
        Foundation.Spacer(Modifier.width(12f.dp), composer)
        Material3.Text(
            "检查更新", null, colors.getTextPrimary(composer, 6), ComposeUi.sp(15), FontWeight.SemiBold, null, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 199686, 0, 131026
        )
        // Closes the left row before the right row opens, so the right row becomes a sibling
        // inside the outer row rather than a child of the left one.
        ComposeRuntime.endGroups(composer, false, true, false, false)

        // Right part: tag and trailing icon
        composer.startReplaceableGroup(693286680)
        val endPolicy = Foundation.rowMeasurePolicy(startArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val endKey = composer.compoundKeyHash
        val endLocals = composer.currentCompositionLocalMap
        // The right row has a plain Modifier, so it takes only the width of the tag, the gap and
        // the arrow.
        val endContent = ComposeUi.modifierMaterializerOf(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(endPolicy, composer, setPolicy)
        ComposeRuntime.set(endLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != endKey) {
            ComposeRuntime.setCompositeKeyHash(endKey, composer, endKey, setKey)
        }
        // Applies the modifier and passes the content group key, making the tag and the arrow this
        // row's children.
        ComposeRuntime.materialize(composer, endContent, composer, 0, 2058660585)
        val background = colors.getBackground(composer, 6)
        // smallGap sets both the tag's corner radius and the space after the tag.
        val smallGap = 6f
        val tagShape = RoundedCornerShape(smallGap.dp)
        // The tag Surface uses the background color and the rounded shape; its content is the
        // lambda_6 singleton.
        Material3.Surface(
            null, tagShape, background, 0L, 0.0f, 0.0f, null, ComposableSingletons.UserScreenKt.lambda_6,
            composer, 12582912, 121
        )
        Foundation.Spacer(Modifier.width(smallGap.dp), composer)
        val trailingIcon = Icons.AutoMirrored.Outlined.KeyboardArrowRight
        val trailingTint = colors.getTextSecondary(composer, 6)
        Material3.Icon(
            trailingIcon,
            null,
            Modifier.size(iconSize.dp),
            trailingTint,
            composer,
            432,
            0
        )
        // Ends the right row; the next call ends the outer row, and swapping them or dropping one
        // leaves the groups unbalanced.
        ComposeRuntime.endGroups(composer, false, true, false, false)
        ComposeRuntime.endGroups(composer, false, true, false, false)
    }
}
