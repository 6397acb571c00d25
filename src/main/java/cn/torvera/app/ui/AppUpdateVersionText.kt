package cn.torvera.app.ui

import cn.torvera.app.ui.theme.AppColors
import n0.d5
import app.charge.xe
import p0.*

/**
 * Shows the version with a "v" prefix in the accent color, e.g. "1.2.0" becomes "v1.2.0".
 */
internal class AppUpdateVersionText(private val ver: String) : Function2<p0.l_2, Int, Unit> {
    override fun invoke(
        composer: p0.l_2,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        // The prefix is prepended as given, so a version that already starts with "v" shows it
        // twice.
        val text = androidx.activity.b_2.o("v", ver)
        val fontSize = xe.b(13)
        val fontWeight = i2.k_2.j
        val accent = AppColors.getAccent(composer, 6)
        d5.b(
            text, androidx.compose.foundation.layout.a_2.j(b1.l_2.a, 8, 3), accent, fontSize, fontWeight, null, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024
        )
    }
}
