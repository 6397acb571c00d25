package u5

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** ui ClipKt: a = clip(shape). */
@Suppress("ClassName")
object j1_2 {
    @JvmStatic fun a(m: Modifier, shape: Shape) = m.clip(shape)
}
