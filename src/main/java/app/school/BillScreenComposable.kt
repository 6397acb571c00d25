/*
 * Renders one of two bill panels picked by kind, and casts records and extra to match. Kind 0
 * takes ElectricOption records and a (String) -> Unit callback. Any other kind takes an ArrayList
 * of key/label pairs and a nullable amount in hundredths. The shared text state holds the search
 * query in the first panel and the selected key in the second.
 */
package app.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal

class BillScreenComposable(
    private val records: List<Any>,
    private val extra: Any?,
    private val textState: MutableState<String>,
    private val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = when (kind) {
        0 -> {
            val onSelect = extra as (String) -> Unit

            Column {
                // The search field shows only when there are more than 10 records, yet the list
                // below filters by the stored query either way.
                if (records.size > 10) {
                    val query = textState.value
                    val onQueryChange = remember { { text: String -> textState.value = text } }
                    OutlinedTextField(
                        query,
                        onQueryChange,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                        label = { Text("Search") },
                        singleLine = true
                    )
                }
                val maxListHeight = 330.dp

                LazyColumn(modifier = Modifier.heightIn(max = maxListHeight)) {
                    val query = textState.value
                    // Matching is a case-sensitive substring test on the name, so an empty query
                    // keeps every option; records of other types are dropped.
                    val options = ArrayList(
                        records.filterIsInstance<ElectricOption>().filter { it.name.contains(query) }
                    )
                    items(options.size) { BillItemComposable(options, onSelect)(this, it) }
                }
            }
        }
        else -> {
            val pairs = records as ArrayList<Pair<String, String>>
            val summary = extra as Long?

            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                val selectedKey = textState.value
                val selected = pairs.find { it.first == selectedKey }
                // With no pair matching the current key, the label is left empty.
                val label = selected?.second ?: ""
                val amountSize = 30.sp

                Text(label)

                // Scale 2 reads the value as hundredths: 12345 shows as ¥123.45 and -5 as ¥-0.05,
                // while null leaves just the ¥ sign.
                val amount = if (summary != null) {
                    BigDecimal.valueOf(summary, 2).toPlainString()
                } else {
                    ""
                }

                Text("¥$amount", fontSize = amountSize, fontWeight = FontWeight.Bold)
            }
        }
    }
}
