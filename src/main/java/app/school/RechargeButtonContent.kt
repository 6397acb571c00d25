/*
 * Builds the recharge button label. It shows the chosen amount when one exists, or a prompt
 * otherwise.
 */
package app.school

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import java.math.BigDecimal

class RechargeButtonContent(private val hasValue: Boolean, private val amount: Long?) {

    @Composable
    fun Content(scope: RowScope) {
        val label = if (hasValue) {
            // amount must be non-null whenever hasValue is true. Scale 2 turns 1050 into 10.50.
            val fen = amount!!
            val yuan = BigDecimal.valueOf(fen, 2).toPlainString()
            "充值 ¥$yuan"
        } else {
            "选择充值金额"
        }
        Text(label, fontSize = 15.sp)
    }
}
