/*
 * Builds the composable body of the bottom navigation bar. The bar is shown only while page holds
 * an empty string and life.isShowering() is false. The selected index comes from tab. The select
 * callback writes straight back into tab, so a tap recomposes the bar with the new index.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

fun UnifiedBottomBar(life: MainViewModel, 
                tab: MutableIntState, 
                page: MutableState<String>) = 
    object : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, flags: Int) {
            // When the low two flag bits equal 2 and the composer allows skipping, the whole body
            // is skipped and the last output stays.
            if ((flags and 3) == 2) {
                if (composer.skipping) { composer.skipToGroupEnd(); return }
            }
            // Any non-empty page, such as "login", hides the bar even when nothing is showering.
            if (!(page.value.length != 0) && !life.isShowering()) {
                val selectedTab = tab.intValue
                composer.startReplaceableGroup(893836686)
                val tabChanged = composer.changed(tab)
                val remembered = composer.rememberedValue()
                // The callback is cached in the composer. It is rebuilt on first composition, when
                // the stored value is Composer.Empty, or when tab changes.
                val onSelect = if (tabChanged || remembered == Composer.Empty) {
                    selectTabAction(tab).also { composer.updateRememberedValue(it) }
                } else remembered
                
                composer.endReplaceableGroup()
                UnifiedNavigation(selectedTab, onSelect as (Int) -> Unit, composer, 0)
            }
        }
    }

// 切换选中的标签页
private fun selectTabAction(tab: MutableIntState): (Int) -> Unit = { tab.intValue = it }
