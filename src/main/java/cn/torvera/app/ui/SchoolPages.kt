package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.school.ElectricViewModel

/** The school pages' prompt when no school account is signed in. */
@Composable
fun SchoolLogin(loginSchool: () -> Unit) {
    Column(Modifier.padding(vertical = 16.dp)) {
        Text("登录学校账号后可使用校园卡", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        TextButton(onClick = loginSchool) { Text("登录校园") }
    }
}

/** The banner above the card page: a stale session asks for a new login, other errors are shown as they are. */
@Composable
fun SchoolError(campus: ElectricViewModel, loginSchool: () -> Unit) {
    // A stale session is checked first, so statusMessage is hidden while a new login is needed.
    if (campus.isNeedsUpdate()) {
        Column {
            Text("学校会话需要更新", color = MaterialTheme.colorScheme.error, fontSize = 14.sp)
            TextButton(onClick = loginSchool) { Text("登录校园") }
        }
    } else {
        // With no status message there is no banner.
        campus.statusMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 14.sp) }
    }
}

/** The payment-code page for @Composable callers: the explicit-composer page on the current composer. */
@Composable
fun UnifiedCardPage(campus: ElectricViewModel) = UnifiedCardPage(campus, currentComposer, 0)
