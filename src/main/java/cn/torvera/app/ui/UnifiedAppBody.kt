/*
 * Fills the scaffold area inside the given insets on the app background. Saved state for the
 * content is scoped by a key taken from the open page, or from the selected tab when no page is
 * open.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import cn.torvera.app.ui.theme.AppColors

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun UnifiedAppBody(
    insets: PaddingValues,
    stateHolder: SaveableStateHolder,
    page: String,
    selectedTab: Int,
    content: @Composable () -> Unit
) {
    // Padding applies the insets, and consumeWindowInsets marks them as used so inset-aware
    // children do not pad for them again.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(insets)
            .consumeWindowInsets(insets)
            .background(AppColors.background, RectangleShape)
    ) {
        // Without an open page, the state is kept per tab.
        stateHolder.SaveableStateProvider(if (page.isEmpty()) "tab:$selectedTab" else page) {
            // With an empty page and selectedTab 2 the key is "tab:2"; returning to a key restores
            // what was saved under it.
            content()
        }
    }
}
