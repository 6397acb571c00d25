package app.charge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt

/** material-icons getter: a = Icons.Outlined.Receipt ("📋" devices, bills of other kinds). */
@Suppress("ClassName")
object yc {
    @JvmStatic fun a() = Icons.Outlined.Receipt
}
