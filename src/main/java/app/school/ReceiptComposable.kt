/*
 * Draws student-card content or a menu entry, picking the layout by kind and casting the argument
 * and data to match. Kind 0 paints a card face: the background fills the available space, and the
 * portrait and each text line sit at fractions of the constraints' maximum size. Kinds 1 and 2
 * list identity details, and kind 2 adds a fixed-size portrait beside them; any other kind shows a
 * MenuOption label. Kinds 0 and 1 emit their pieces without a container of their own, so the
 * caller's layout arranges them.
 */
package app.school

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ReceiptComposable(
    private val kind: Int,
    private val data: Any
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Only kind 0 reads arg, which must be a BoxWithConstraintsScope; its maxWidth and
                // maxHeight serve as the card size.
                val scope = arg as BoxWithConstraintsScope
                val student = data as StudentIdentity

                student.background?.let {
                Image(
                    it.asImageBitmap(),
                    "学校电子学生卡卡面",
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                }

                // Photo and text positions are fractions of the card size
                val width = scope.maxWidth
                val height = scope.maxHeight
                val studentPortrait: Bitmap? = student.portrait

                if (studentPortrait != null) {
                    // The portrait's height follows its bitmap's proportions: a 300×400 bitmap at
                    // photoWidth 0.25 on a 360dp card is 90dp wide and 120dp tall.
                    Image(
                        studentPortrait.asImageBitmap(),
                        "本人照片",
                        Modifier.offset(width * student.photoX, height * student.photoY)
                            .width(width * student.photoWidth)
                            .aspectRatio(studentPortrait.width.toFloat() / studentPortrait.height)
                            .clip(RoundedCornerShape(3)),
                        contentScale = ContentScale.Crop
                    )
                }

                // Font sizes scale from a 375dp reference width and ignore the user's font scale
                val fontScale = LocalDensity.current.fontScale
                // Each line spans from its x offset to the right edge, with a floor of 1% of the
                // width, and is clipped to one line; x 0.3 on a 360dp card gives 252dp. A size of
                // 15 with font scale 1.2 becomes 15×360/375/1.2 = 12sp, which renders at 14.4dp
                // whatever the scale.
                student.texts.forEach { text ->
                    Text(
                        text.text,
                        Modifier.offset(width * text.x, height * text.y)
                            .width(width * (1f - text.x).coerceAtLeast(0.01f)),
                        color = Color(text.color),
                        fontSize = (text.size * width.value / 375f / fontScale).sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Clip,
                        maxLines = 1
                    )
                }
            }

            1 -> {
                val student = data as StudentIdentity

                Text(student.name, fontSize = 19.sp)
                Text(student.number, fontSize = 14.sp)
                Text(student.department, fontSize = 13.sp)
            }

            2 -> {
                val student = data as StudentIdentity

                Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                    val studentPortrait: Bitmap? = student.portrait

                    if (studentPortrait != null) {
                        // Kind 2 fixes the portrait at 74dp wide in a 3:4 frame, about 98.7dp
                        // tall, and crops other shapes to fit.
                        Image(
                            studentPortrait.asImageBitmap(),
                            "本人照片",
                            Modifier.width(74.dp).aspectRatio(0.75f).clip(RoundedCornerShape(5)),
                            contentScale = ContentScale.Crop
                        )
                    }

                    Column(verticalArrangement = Arrangement.spacedBy(9.dp)) {
                        Text(student.name, fontSize = 20.sp)
                        Text(student.number, fontSize = 14.sp)
                        Text(student.department, fontSize = 13.sp)
                        Text(student.identity, fontSize = 13.sp)
                    }
                }
            }

            else -> {
                // Any other kind needs data to be a MenuOption; long labels stop at two lines.
                Text((data as MenuOption).label(), maxLines = 2)
            }
        }
    }
}

/** An entry of a menu drawn by ReceiptComposable's last kind. */
interface MenuOption {
    fun label(): String
}
