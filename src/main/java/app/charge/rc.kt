package app.charge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCode

/** material-icons getter: a = Icons.Outlined.QrCode (the home's use-code button). */
@Suppress("ClassName")
object rc {
    @JvmStatic fun a() = Icons.Outlined.QrCode
}
