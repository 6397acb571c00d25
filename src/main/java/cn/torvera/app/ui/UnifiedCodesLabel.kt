/*
 * Draws a row-scoped button label: an outlined QR-code icon at 19 dp, an 8 dp gap, then the same
 * text UnifiedUseCodeLabel uses. The icon has no content description, so only the text is read
 * aloud.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCode

internal val UnifiedCodesLabel: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.QrCode,
        contentDescription = null,
        modifier = Modifier.size(19.dp),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        "使用码",
    )
}
