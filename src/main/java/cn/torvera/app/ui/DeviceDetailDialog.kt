package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.model.DeviceInfo
import cn.torvera.app.ui.theme.AppColors

/**
 * A scanned device: its name, code, MAC and project. "出水" starts it when enabled (else it only
 * closes the dialog); it is disabled and reads "确认中…" while a start is being confirmed (busy).
 * Every slot lambda captures something: a capture-free one would be compiled into a second
 * ComposableSingletons$DeviceDetailDialogKt beside the one in ComposableSingletons.kt.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DeviceDetailDialog(device: DeviceInfo, enabled: Boolean, busy: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // While busy, the confirm button is disabled, so a second start cannot be tapped before the
    // first is confirmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(DeviceDetailDialogAction(enabled, onConfirm, onDismiss) as () -> Unit, enabled = !busy) { Text(if (busy) "确认中…" else "出水") } },
        dismissButton = { TextButton(onDismiss, content = `ComposableSingletons$DeviceDetailDialogKt`.lambda_1) },
        icon = { Icon(deviceSymbol(device.typeEmoji), null, tint = AppColors.accent) },
        title = { Text(device.displayName) },
        text = {
            Column {
                // Rows appear in a fixed order. The project row is added only when projectId is
                // non-null.
                infoRow("设备编号", device.snCode)
                infoRow("MAC", device.macAddress)
                // The template turns projectId into text, because infoRow takes a String.
                device.projectId?.let { infoRow("项目", "$it") }
            }
        },
    )
}

@Composable
fun infoRow(label: String, value: String) {
    // The label takes all spare width through weight(1f), which pushes the value to the right
    // edge.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = AppColors.textSecondary, fontSize = 13.sp)
        Text(value, color = AppColors.textPrimary, fontSize = 13.sp)
    }
}

/** The confirm button: starts the device when enabled, else closes the dialog. */
fun deviceDetailAction(enabled: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A disabled device still gets a working button. The tap just closes the dialog instead of
    // starting anything.
    if (enabled) onConfirm() else onDismiss()
}
