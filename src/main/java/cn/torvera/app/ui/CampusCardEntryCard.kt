/*
 * Draws a full-width card with rounded corners in the theme's card colour that forwards taps to
 * onClick; its content is the shared slot lambda. The second overload serves callers that pass a
 * composer and change flags: it wraps the composable in a lambda and invokes it in its (Composer,
 * Int) form.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.torvera.app.ui.theme.AppColors

/** The card that opens the campus-card website (CampusCardActivity) through [onClick]. */
@Composable
fun CampusCardEntryCard(onClick: () -> Unit) {
    Card(
        onClick,
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.card),
        content = `ComposableSingletons$CampusCardEntryCardKt`.lambda_1,
    )
}

/** The form CampusCardEntryLambda calls it in. */
@Suppress("UNCHECKED_CAST")
fun CampusCardEntryCard(onClick: () -> Unit, changed: Int, composer: Composer, flags: Int) {
    // The two flag words are OR-ed into the single Int the composable lambda takes.
    val content: @Composable () -> Unit = { CampusCardEntryCard(onClick) }
    (content as (Composer, Int) -> Unit)(composer, changed or flags)
}
