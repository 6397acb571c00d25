/*
 * Composable content that passes a remembered click callback, built from the tap handler and the
 * detail state, to n0.a1_2.p together with a static lambda. The companion's dismissDetail runs tap
 * first and then clears the detail state.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.school.Bill

internal class DetailDismissContent(
    private val tap: () -> Unit,
    private val detailDelegate: MutableState<Bill?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip the body only when nothing changed and the composer allows skipping.
        if ((flags and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(785012115)
            val tap = tap
            val detailDelegate = detailDelegate
            val invalid = composer.changed(tap) or composer.changed(detailDelegate)
            var cached = composer.rememberedValue()
            // Rebuilding only when tap or detailDelegate changed, or when nothing is remembered
            // yet, keeps one callback instance across recompositions while never holding a stale
            // handler or state.
            if (invalid || cached == Composer.Empty) {
                cached = UnifiedActionRunner(tap, detailDelegate, 4)
                composer.updateRememberedValue(cached)
            }
            val onClick = cached as () -> Unit
            composer.endReplaceGroup()
            n0.a1_2.p(onClick, null, false, null, null, null, null, `ComposableSingletons$UnifiedBillsPageKt`.lambda_4, composer, 805306368, 510)
            return
        }
        composer.skipToGroupEnd()
    }

    companion object {
        /** Closes the bill detail view. */
        fun dismissDetail(tap: () -> Unit, ctlDetail: MutableState<Bill?>) {
            tap()
            // Null means no bill is selected.
            ctlDetail.value = null
        }
    }
}
