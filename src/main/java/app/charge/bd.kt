package app.charge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Shower

/** material-icons getter: a = Icons.Outlined.Shower (bath code, shower devices). */
@Suppress("ClassName")
object bd {
    @JvmStatic fun a() = Icons.Outlined.Shower
}
