/*
 * Draws the electricity purchase form inside a column: a decimal amount field, the unit price next
 * to the computed price, an optional allowed-range line, and a purchase button. All values come in
 * through the constructor. The text field reads and writes quantityText, while agreed and
 * showConfirm are only passed on to the button action. Content must run in a ColumnScope because
 * the unit price text uses weight.
 */
package app.school

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal

class PurchaseFeeContent(
    private val quantityText: MutableState<String>,
    private val priceCents: Long?,
    private val enabled: Boolean,
    private val rules: ElectricRules?,
    private val minFen: Long,
    private val result: ElectricResult,
    private val unitPrice: String,
    private val agreed: MutableState<*>,
    private val showConfirm: MutableState<*>,
) {
    @Composable
    fun ColumnScope.Content() {
        Text("购买电量", fontSize = 17.sp)
        // The change handler is remembered per quantityText state, so recompositions reuse it
        // unless a different state object is passed in.
        val onChange = remember(quantityText) { InputValidator(quantityText as MutableState<Any?>, 0) as (String) -> Unit }
        OutlinedTextField(
            value = quantityText.value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            label = PaymentLambdaCache.electricityLabel as @Composable () -> Unit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight makes the unit price take up the spare width, which pushes the total price to
            // the row's end.
            Text(
                "¥ " + unitPrice + " / 度",
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
            )
            // priceCents is in hundredths: scale 2 turns 1234 into "¥ 12.34". A null price shows a
            // dash.
            Text(
                priceCents?.let { "¥ " + BigDecimal.valueOf(it, 2).toPlainString() } ?: "—",
                fontSize = 25.sp,
            )
        }
        // The range line appears only when a price is known, the amount can't be bought yet, and
        // rules exist.
        if (priceCents != null && !enabled && rules != null) {
            // minFen is the lower bound and rules.maxFen the upper. For example, 500 and
            // 20000 give "缴费范围 ¥5.00–200.00".
            val minText = BigDecimal.valueOf(minFen, 2).toPlainString()
            val maxText = BigDecimal.valueOf(rules.maxFen, 2).toPlainString()
            // A school-set amount is appended when result has one, so fixedFen 3000 adds "，学校指定
            // ¥30.00". Otherwise nothing is added.
            val fixedText = result.fixedFen?.let { fixed ->
                "，学校指定 ¥" + BigDecimal.valueOf(fixed, 2).toPlainString()
            } ?: ""
            Text("缴费范围 ¥" + minText + "–" + maxText + fixedText, fontSize = 12.sp)
        }
        // Rebuilt only when the rules change.
        val onPurchase = remember(rules) { ValidateInputAction(rules, agreed, showConfirm) as () -> Unit }
        // The button is disabled exactly when enabled is false, which is also the only case in
        // which the range line can appear.
        Button(
            onClick = onPurchase,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(12),
            content = { PaymentLambdaCache.nextLabel(this, currentComposer, 0) },
        )
    }
}
