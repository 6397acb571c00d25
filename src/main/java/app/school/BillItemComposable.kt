/*
 * Draws one row of a lazy list: it takes the electric option at the given index, shows its name at
 * 16sp across the full width, and passes the option's id to the callback when the row is tapped.
 */
package app.school

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class BillItemComposable(
    private val items: ArrayList<ElectricOption>,
    private val onItemClick: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(colScope: LazyItemScope, index: Int) {
        val item = items[index]
        val title = item.name
        val titleSize = 16.sp
        val padding = 17.dp
        val modifier = Modifier.fillMaxWidth()
            .clickable {
                onItemClick(item.id)
            }.padding(vertical = padding)

        Text(title, modifier, fontSize = titleSize)
    }
}
