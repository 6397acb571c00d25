package app.charge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SystemUpdate

/** material-icons getter: a = Icons.Outlined.SystemUpdate (the update dialog and rows). */
@Suppress("ClassName")
object cd {
    @JvmStatic fun a() = Icons.Outlined.SystemUpdate
}
