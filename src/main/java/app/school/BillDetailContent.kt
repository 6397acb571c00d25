/*
 * Renders a bill confirmation body: the location, the quantity with its price, and an optional
 * notice the user must tick. The caller owns quantityText and agreed, so the checkbox writes
 * straight into the caller's state and the quantity line follows its changes.
 */
package app.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal

@Composable
fun billDetailContent(
    location: DormLocation,
    fen: Long,
    rules: ElectricRules,
    quantityText: MutableState<String>,
    agreed: MutableState<Boolean>
) {
    // Caps the height at 400 dp and scrolls, so a long notice stays reachable within that height.
    Column(
        Modifier.heightIn(max = 400.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        Text(location.describe(), fontSize = 15.sp)
        // fen is read as hundredths: a BigDecimal with scale 2 turns 1234 into 12.34 without
        // rounding.
        Text(
            "${quantityText.value} 度 · ¥ ${BigDecimal.valueOf(fen, 2).toPlainString()}",
            fontSize = 23.sp
        )
        // The notice and its confirmation checkbox appear only when the notice has non-blank text;
        // otherwise agreed is left untouched here.
        if (!rules.notice.isBlank()) {
            Text(rules.notice, fontSize = 13.sp, lineHeight = 21.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(agreed.value, onCheckedChange = { agreed.value = it })
                Text("已阅读缴费须知", fontSize = 14.sp)
            }
        }
    }
}
