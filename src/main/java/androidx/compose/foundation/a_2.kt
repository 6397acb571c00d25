package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** BackgroundKt and ClickableKt under their short name. */
@Suppress("ClassName")
object a_2 {
    /** background(color, shape). */
    @JvmStatic fun a(m: Modifier, color: Color, shape: Shape) = m.background(color, shape)

    /** clickable(onClick = ...) with the other parameters defaulted. */
    @JvmStatic fun d(m: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int) = m.clickable(onClick = onClick)
}
