/*
 * Lazy list item that shows a full-width control for revealing more bills. Its click callback is
 * remembered and built from the tap handler and the shared limit state. The companion's loadMore
 * runs tap and then raises that limit.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

internal class LoadMoreItem(
    private val tap: () -> Unit,
    private val limit: MutableIntState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Skip the body only when nothing changed and the composer allows skipping.
        if ((flags and 17) != 16 || !composer.skipping) {
            composer.startReplaceGroup(1981859503)
            val tap = tap
            val limit = limit
            val invalid = composer.changed(tap) or composer.changed(limit)
            var cached = composer.rememberedValue()
            // Recreated only when tap or limit changed, or when nothing is remembered yet, so the
            // callback keeps its identity across recompositions.
            if (invalid || cached == Composer.Empty) {
                cached = UnifiedAppActionDispatcher(tap, 2, limit)
                composer.updateRememberedValue(cached)
            }
            val onClick = cached as () -> Unit
            composer.endReplaceGroup()
            val modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
            n0.a1_2.p(onClick, modifier, false, null, null, null, null, `ComposableSingletons$UnifiedBillsPageKt`.lambda_3, composer, 805306416, 508)
            return
        }
        composer.skipToGroupEnd()
    }

    companion object {
        /** Raises the number of shown bills by 50. */
        fun loadMore(tap: () -> Unit, ctlLimit: MutableIntState) {
            tap()
            // Example: a limit of 50 becomes 100 after one call, and each further call adds
            // another 50.
            ctlLimit.intValue = ctlLimit.intValue + 50
        }
    }
}
