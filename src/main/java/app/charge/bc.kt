package app.charge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Air

/** material-icons getter: a = Icons.Outlined.Air (hair dryer: the dryer code card, "💨" devices). */
@Suppress("ClassName")
object bc {
    @JvmStatic fun a() = Icons.Outlined.Air
}
