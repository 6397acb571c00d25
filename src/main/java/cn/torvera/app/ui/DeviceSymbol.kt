package cn.torvera.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AcUnit
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.ui.graphics.vector.ImageVector
import app.charge.bc
import app.charge.bd
import app.charge.fd
import app.charge.yc

/**
 * Device hint emoji → outlined icon. Hints that are not recognised fall back to a default icon.
 */
internal fun deviceSymbol(hint: String): ImageVector = when (hint) {
    "🚿"         -> bd.a()
    "📋"         -> yc.a()
    "🔥", "♨️"   -> Icons.Outlined.LocalFireDepartment
    "💨"         -> bc.a()
    "❄️"         -> Icons.Outlined.AcUnit
    else         -> fd.a()
}
