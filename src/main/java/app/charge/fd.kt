package app.charge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WaterDrop

/** material-icons getter: a = Icons.Outlined.WaterDrop (water devices by default, the life-account login button). */
@Suppress("ClassName")
object fd {
    @JvmStatic fun a() = Icons.Outlined.WaterDrop
}
