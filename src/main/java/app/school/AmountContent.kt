/*
 * Renders a centered row that shows an amount, held in hundredths of a yuan, as whole yuan
 * followed by a small unit label. The number is dimmed whenever RechargeValidator rejects the
 * amount under the given rules.
 */
package app.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class AmountContent(
    private val amount: Long,
    private val rules: RechargeRules?,
    private val colors: ColorScheme,
) {

    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Integer division drops the remainder, so 1050 shows as 10 and 99 shows as 0.
            val yuan = amount / 100
            val amountFontSize = 22.sp
            Text(
                text = yuan.toString(),
                color = if (RechargeValidator.isAmountAllowed(amount, rules)) colors.onSurface else colors.onSurfaceVariant.copy(alpha = 0.4f),
                fontSize = amountFontSize,
                fontWeight = FontWeight.Bold,
            )
            Text(text = " 元", color = colors.onSurfaceVariant, fontSize = 11.sp)
        }
    }
}
