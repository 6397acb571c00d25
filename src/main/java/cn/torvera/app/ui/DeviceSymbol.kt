package cn.torvera.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AcUnit
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.Air
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Shower
import androidx.compose.material.icons.outlined.WaterDrop

/**
 * Device hint emoji → outlined icon. Hints that are not recognised fall back to a default icon.
 */
internal fun deviceSymbol(hint: String): ImageVector = when (hint) {
    "🚿"         -> Icons.Outlined.Shower
    "📋"         -> Icons.Outlined.Receipt
    "🔥", "♨️"   -> Icons.Outlined.LocalFireDepartment
    "💨"         -> Icons.Outlined.Air
    "❄️"         -> Icons.Outlined.AcUnit
    else         -> Icons.Outlined.WaterDrop
}
