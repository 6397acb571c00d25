package app.school

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.charge.ImageVectorCache
import app.charge.TrailingIconCache
import app.snapshot.CoroutineState

/**
 * Kind 0 draws the three-level picker rows; any other kind draws the save-as-favourite label for
 * the dorm held in data.
 */
class DormSelectorContent(
    val viewModel: ElectricViewModel,
    val data: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? = when (kind) {
        0 -> run {
            val composer = composerArg as Composer
            // Here the skip test uses mask 0x11 against 16, the three-parameter form of the
            // changed flags.
            if ((((changed as Number).toInt() and 0x11) != 16) || !composer.skipping) {
                // Row index doubles as level index into optionLists and selectedOptions, so all
                // three lists must have at least three entries.
                val sheets = listOf("区域", "楼栋", "房间")
                val selection = data as MutableIntState
                sheets.forEachIndexed { ix, title ->
                    val modifier = Modifier.fillMaxWidth()
                    // A level can be picked only when nothing is loading and it has options.
                    val clickable = !viewModel.isLoading() && viewModel.optionLists()[ix].isNotEmpty()
                    composer.startReplaceableGroup(874474236)
                    // The click callback is rebuilt only when the row index changes or nothing was
                    // remembered yet; otherwise the same instance is reused, keeping the clickable
                    // modifier stable.
                    val computed = composer.changed(ix)
                    val value1 = composer.rememberedValue()
                    val value2 =
                        if (computed || value1 == Composer.Empty) {
                            // The callback captures the shared selection state and this row's
                            // index.
                            val lambda = DormSelectorCallback(selection, ix)
                            composer.updateRememberedValue(lambda)
                            lambda
                        } else {
                            value1
                        }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = value2 as () -> Unit
                    composer.endReplaceableGroup()
                    // Disabled rows still render but ignore taps.
                    val row1 = modifier.clickable(enabled = clickable, onClick = onClick).padding(vertical = 15.dp)
                    composer.startReplaceableGroup(693286680)
                    val row = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compIdx = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val layout = modifierMaterializerOf(row1)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set(row, composer, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compIdx) {
                        CoroutineState.applyTo(compIdx, composer, compIdx, setKey)
                    }
                    CoroutineState.materializeAndStart(
                        0,
                        layout,
                        SkippableUpdater<ComposeUiNode>(composer),
                        composer,
                        2058660585,
                    )
                    Text(
                        title,
                        Modifier.width(52.dp),
                        (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        14.sp,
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
                    @Suppress("UNCHECKED_CAST")
                    val selected = (viewModel.selectedOptions.value as List<ElectricOption?>)[ix]
                    // An unselected level shows a placeholder text instead of a name.
                    val optText = if (selected != null) selected.name else "请选择"
                    Text(
                        optText,
                        Modifier.weight(1f).padding(end = 8.dp),
                        0L,
                        16.sp,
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
                    Icon(
                        TrailingIconCache.get(),
                        null,
                        Modifier.size(19.dp),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    // Closes the row node and its groups opened above.
                    CoroutineState.endGroups(composer, false, true, false, false)
                    composer.startReplaceableGroup(-597810474)
                    // Dividers go only between rows, so the last of the three rows has none.
                    if (ix < 2) {
                        Divider(
                            null,
                            0.0f,
                            (composer.consume(LocalColorScheme) as ColorScheme).outline,
                            composer,
                            0,
                            3,
                        )
                    }
                    composer.endReplaceableGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> run {
            val composer = composerArg as Composer
            if ((((changed as Number).toInt() and 0x11) != 16) || !composer.skipping) {
                // The bookmark icon is built once and cached; later calls reuse the stored vector.
                var icon = ImageVectorCache.bookmarkBorder
                if (icon == null) {
                    val builder = ImageVector.Builder(
                        "Outlined.BookmarkBorder",
                        24.dp,
                        24.dp,
                        24.0f,
                        24.0f,
                        autoMirror = false,
                    )
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    path.moveTo(17.0f, 3.0f)
                    path.lineTo(7.0f, 3.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(16.0f)
                    path.lineToRelative(7.0f, -3.0f)
                    path.lineToRelative(7.0f, 3.0f)
                    path.lineTo(19.0f, 5.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(17.0f, 18.0f)
                    path.lineToRelative(-5.0f, -2.18f)
                    path.lineTo(7.0f, 18.0f)
                    path.lineTo(7.0f, 5.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.verticalLineToRelative(13.0f)
                    path.close()
                    // The two subpaths form the outer outline and the inner cutout of the bookmark
                    // shape.
                    builder.addPath(path.nodes, fill = fill)
                    icon = builder.build()
                    ImageVectorCache.bookmarkBorder = icon
                }
                Icon(
                    icon,
                    null,
                    Modifier.size(18.dp),
                    0L,
                    composer,
                    432,
                    8,
                )
                Spacer(Modifier.width(6.dp), composer)
                val saved = viewModel.savedDorms()
                val dorm = data as DormLocation
                // A dorm counts as saved when any saved entry shares its id, so duplicates by id
                // are treated as one.
                val label = if (saved.any { it.id() == dorm.id() }) {
                    "已保存为常用"
                } else {
                    "保存为常用宿舍"
                }
                Text(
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
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
