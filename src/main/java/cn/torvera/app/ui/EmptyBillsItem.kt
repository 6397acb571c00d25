/*
 * Renders the message row that a lazy list shows when there are no bills to display. The text
 * comes from shared state read during composition: a load error on the view model takes priority
 * over everything else, and otherwise the message names the selected category.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cn.torvera.app.model.CampusBillCategory
import cn.torvera.app.ui.theme.AppColors
import app.school.ElectricViewModel
import n0.d5

internal class EmptyBillsItem(
    private val campus: ElectricViewModel,
    private val categoryDelegate: MutableState<CampusBillCategory>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Skip the body only when nothing changed and the composer allows skipping.
        if ((flags and 17) != 16 || !composer.skipping) {
            // Example: with no error and category ALL, an empty string is passed in place of the
            // label, so no category name appears in the message.
            val msg = if (campus.loadError.value != null) "账单暂时无法加载" else androidx.activity.b_2.p("这个月份暂无", if (categoryDelegate.value == CampusBillCategory.ALL) "" else categoryDelegate.value.label, "记录")
            val sub = AppColors.getTextSecondary(composer, 6)
            d5.b(msg, androidx.compose.foundation.layout.a_2.k(Modifier, 0.0f, 28, 1), sub, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064)
            return
        }
        composer.skipToGroupEnd()
    }
}
