package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun DialogLabel(connected: Boolean) =
    Text(if (connected) "重新登录" else "登录")

/** The account sheet's login button label, in the form UnifiedAppBlock16 wraps it. */
internal fun UnifiedAppBlock16Content(connected: Boolean): @Composable RowScope.() -> Unit = { DialogLabel(connected) }
