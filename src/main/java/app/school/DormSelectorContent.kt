/*
 * Supplies two composable bodies for the dorm screen, chosen by kind. Kind 0 draws the three-level
 * picker: one clickable Row per level, holding a title, the chosen option's name or a placeholder,
 * and an arrow, with dividers between rows. Clicking a row runs an action built from the
 * MutableIntState in data and that row's index. Kind 1 draws the content of the save button in
 * DormInfoContent: a bookmark icon, a gap, and a label that depends on whether the DormLocation in
 * data is already a favorite. Both kinds read ElectricViewModel state on each composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.school

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.BookmarkBorder
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Foundation
import app.compose.Material3

class DormSelectorContent(
    val viewModel: ElectricViewModel,
    val data: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * data holds a different type per kind: a MutableIntState for kind 0 and a DormLocation for
     * every other kind. A type that does not match fails at the cast.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? = when (kind) {
        0 -> run {
            val composer = composerArg as Composer
            // Uses the same skip rule as the other bodies: when changed and 0x11 equals 16 and the
            // composer is skipping, the body jumps to the group end. For example, changed 16 skips
            // and changed 0 runs.
            if ((((changed as Number).toInt() and 0x11) != 16) || !composer.skipping) {
                // Row index doubles as level index into optionLists and selectedPath, so all
                // three lists must have at least three entries.
                val titles = listOf("区域", "楼栋", "房间")
                val levelState = data as MutableIntState
                titles.forEachIndexed { ix, title ->
                    val modifier = Modifier.fillMaxWidth()
                    // A level can be picked only when nothing is loading and it has options.
                    val clickable = !viewModel.isDormLoading() && viewModel.getOptionLists()[ix].isNotEmpty()
                    composer.startReplaceableGroup(874474236)
                    // The click action is remembered per row and rebuilt only when ix changes or
                    // the slot is empty, so each row keeps a stable onClick across recompositions.
                    val indexChanged = composer.changed(ix)
                    val cached = composer.rememberedValue()
                    val remembered =
                        if (indexChanged || cached == Composer.Empty) {
                            // The action is built from levelState together with this row's index
                            // ix.
                            val lambda = IndexedCallAction(levelState, ix)
                            composer.updateRememberedValue(lambda)
                            lambda
                        } else {
                            cached
                        }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    // Padding is applied after clickable, so the full 15 dp vertical padding lies
                    // inside the clickable area.
                    val rowModifier = modifier.clickable(enabled = clickable, onClick = onClick).padding(vertical = 15.dp)
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUi.NodeConstructor
                    val materializer = ComposeUi.modifierMaterializerOf(rowModifier)
                    composer.startReusableNode()
                    // The Row node is created only on first insertion and reused afterwards.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    ComposeRuntime.set(measurePolicy, composer, ComposeUi.SetMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
                    val setKey = ComposeUi.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeRuntime.setCompositeKeyHash(keyHash, composer, keyHash, setKey)
                    }
                    ComposeRuntime.materialize(composer, materializer, composer, 0, 2058660585)
                    // Titles get a fixed 52 dp width, so the selection texts of all three rows
                    // start at the same horizontal position.
                    Material3.Text(
                        title,
                        Modifier.width(52.dp),
                        (composer.consume(Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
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
                        3120,
                        0,
                        131056,
                    )
                    // selectedPath.value needs an entry for every level. A null entry shows the
                    // placeholder text instead of a name.
                    val selected = viewModel.selectedPath.value[ix]
                    val optText = if (selected != null) selected.name else "请选择"
                    // Weight 1 gives the selection text all the width left after the 52 dp title
                    // and the 19 dp arrow, keeping 8 dp clear before the arrow.
                    Material3.Text(
                        optText,
                        Foundation.rowWeight(1f).padding(end = 8.dp),
                        0L,
                        ComposeUi.sp(16),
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
                    Material3.Icon(
                        androidx.compose.material.icons.Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                        null,
                        Modifier.size(19.dp),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    ComposeRuntime.endGroups(composer, false, true, false, false)
                    // The divider sits in its own group, so the slot layout stays the same whether
                    // or not the divider is emitted.
                    composer.startReplaceableGroup(-597810474)
                    // Dividers follow rows 0 and 1 only, so they separate the three rows with no
                    // line after the last one.
                    if (ix < 2) {
                        Material3.HorizontalDivider(
                            null,
                            0.0f,
                            (composer.consume(Material3.LocalColorScheme) as ColorScheme).outline.value.toLong(),
                            composer,
                            0,
                            3,
                        )
                    }
                    composer.endReplaceableGroup()
                }
            } else {
                // A skipped composition keeps all three rows as they were.
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> run {
            val composer = composerArg as Composer
            if ((((changed as Number).toInt() and 0x11) != 16) || !composer.skipping) {
                // The caller disables this button for saved dorms, so the saved label normally
                // appears on a disabled button.
                val icon = androidx.compose.material.icons.Icons.Outlined.BookmarkBorder
                Material3.Icon(
                    icon,
                    null,
                    Modifier.size(18.dp),
                    0L,
                    composer,
                    432,
                    8,
                )
                Foundation.Spacer(Modifier.width(6.dp), composer)
                val saved = viewModel.getFavorites()
                val dorm = data as DormLocation
                // Matching is by id(), the same test DormInfoContent uses for canAdd. The label
                // and the button's enabled state therefore agree within one composition.
                val label = if (saved.any { it.id() == dorm.id() }) {
                    "已保存为常用"
                } else {
                    "保存为常用宿舍"
                }
                Material3.Text(
                    label,
                    null,
                    0L,
                    0L,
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
                    0,
                    0,
                    131070,
                )
            } else {
                // Nothing changed, so the icon, gap and label stay as they were.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
