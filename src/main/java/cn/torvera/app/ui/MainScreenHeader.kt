package cn.torvera.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object MainScreenHeader {

    // Header row: app title on the left, today's date on the right
    val content: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f makes the title take all leftover width, which pushes the date to the
            // right edge.
            Text(
                text = "江大生活",
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 27.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Serif
            )
            // Read on every recomposition in the device's default time zone, so the date changes
            // without a restart. "M" and "d" are not zero-padded: month 3, day 5 gives "3月5日",
            // then a separator and the weekday name in Chinese.
            val dateText =
                LocalDate.now().format(DateTimeFormatter.ofPattern("M月d日 · E", Locale.CHINA))
            Text(
                text = dateText,
                color = AppColors.textSecondary,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * The header item as the plain Function3 that MainScreen's first cached lambda (lambda1) wraps: the
 * runtime calls its block by a Kotlin cast that a ComposableLambda (a Function2 first) fails.
 */
internal object MainScreenHeaderContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (MainScreenHeader.content as ComposableLambda).invoke(scope, composer, changed)
    }
}
