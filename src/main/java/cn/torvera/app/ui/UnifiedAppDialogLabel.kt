package cn.torvera.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun DialogLabel(connected: Boolean) =
    Text(if (connected) "重新登录" else "登录")
