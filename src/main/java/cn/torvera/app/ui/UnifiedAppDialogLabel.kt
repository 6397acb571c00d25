package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Composable
private fun LoginLabel(connected: Boolean) =
    Text(if (connected) "重新登录" else "登录")

/** The account sheet's login button label, in the form UnifiedAccountSheet wraps it (a button's row content). */
@Suppress("UNCHECKED_CAST")
internal fun UnifiedAccountSheetLoginLabel(connected: Boolean) = object : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = { LoginLabel(connected) }
        (label as (Composer, Int) -> Unit)(composer, changed)
    }
}
