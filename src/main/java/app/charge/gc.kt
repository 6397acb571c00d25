package app.charge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight

/** material-icons getter: a = Icons.AutoMirrored.Outlined.KeyboardArrowRight (row trailing arrows). */
@Suppress("ClassName")
object gc {
    @JvmStatic fun a() = Icons.AutoMirrored.Outlined.KeyboardArrowRight
}
