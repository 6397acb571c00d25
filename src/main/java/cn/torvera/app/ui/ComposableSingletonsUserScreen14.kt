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
object ComposableSingletonsUserScreen14 :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16) {
            // This cast is repeated further down rather than shared, so the early return can
            // happen before any layout work.
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val baseModifier = Modifier
        // Full width (1.0f) is applied first, then 18f and 16f are added on top of it. Reordering
        // these calls changes the modifier chain.
        val rowModifier = baseModifier.fillMaxWidth(1.0f).padding(18f.dp, 16f.dp)
        val outerArrangement = Arrangement.SpaceBetween
        val rowAlignment = Alignment.CenterVertically
        val composerImpl = composer as Composer
        composerImpl.startReplaceableGroup(693286680)
        val outerPolicy = Foundation.rowMeasurePolicy(outerArrangement, rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val outerKey = composerImpl.compoundKeyHash
        val outerLocals = composerImpl.currentCompositionLocalMap
        // createNode, setPolicy, setLocals and setKey are read once and reused by all three nested
        // rows.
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
        val setKey = ComposeUi.SetCompositeKeyHash
        // The key step runs when the first condition holds or when the stored value differs from
        // outerKey. The inner rows repeat this check with their own keys.
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerKey) {
            ComposeRuntime.setCompositeKeyHash(outerKey, composerImpl, outerKey, setKey)
        }
        ComposeRuntime.materialize(composerImpl, outerContent, composerImpl, 0, 2058660585)

        // Left part: icon and title
        val weightModifier = Foundation.rowWeight(1.0f)
        composerImpl.startReplaceableGroup(693286680)
        val startArrangement = Arrangement.Start
        val innerPolicy = Foundation.rowMeasurePolicy(startArrangement, rowAlignment, composerImpl)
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
        // This row invokes innerContent directly and then makes the separate 2058660585 call. The
        // other rows pass both to ComposeRuntime.materialize in one call.
        innerContent.invoke(SkippableUpdater<Any>(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        val updateIcon = Icons.Outlined.SystemUpdate
        val colors = AppColors.INSTANCE
        val textSecondary = colors.getTextSecondary(composerImpl, 6)
        // Both icons use this 20f, so the update icon and the trailing icon stay the same size.
        val iconSize = 20f
        Material3.Icon(
            updateIcon,
            "检查更新",
            baseModifier.size(iconSize.dp),
            textSecondary,
            composerImpl,
            432,
            0
        )
        Foundation.Spacer(baseModifier.width(12f.dp), composerImpl)
        Material3.Text(
            "检查更新", null, colors.getTextPrimary(composerImpl, 6), ComposeUi.sp(15), FontWeight.SemiBold, null, 0L, null, 0L, 0,
            false, 0, 0, null, composerImpl, 199686, 0, 131026
        )
        // This closes the left row and must come before the right row opens.
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)

        // Right part: tag and trailing icon
        composerImpl.startReplaceableGroup(693286680)
        val endPolicy = Foundation.rowMeasurePolicy(startArrangement, rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val endKey = composerImpl.compoundKeyHash
        val endLocals = composerImpl.currentCompositionLocalMap
        val endContent = ComposeUi.modifierMaterializerOf(baseModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.set(endPolicy, composerImpl, setPolicy)
        ComposeRuntime.set(endLocals, composerImpl, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != endKey) {
            ComposeRuntime.setCompositeKeyHash(endKey, composerImpl, endKey, setKey)
        }
        ComposeRuntime.materialize(composerImpl, endContent, composerImpl, 0, 2058660585)
        val background = colors.getBackground(composerImpl, 6)
        // The same 6f sets the tag's corner shape and the gap before the trailing icon. Changing
        // it changes both.
        val smallGap = 6f
        val tagShape = RoundedCornerShape(smallGap.dp)
        // The tag's content comes from a shared lambda, not from this file.
        Material3.Surface(
            null, tagShape, background, 0L, 0.0f, 0.0f, null, ComposableSingletons.UserScreenKt.lambda_6,
            composerImpl, 12582912, 121
        )
        Foundation.Spacer(baseModifier.width(smallGap.dp), composerImpl)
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
        // These two identical calls close the right row and then the outer row. Their count must
        // match the blocks opened above.
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
        ComposeRuntime.endGroups(composerImpl, false, true, false, false)
    }
}
