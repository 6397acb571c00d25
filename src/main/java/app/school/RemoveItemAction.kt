/*
 * For kind 0 it opens details for a dorm location. Any other kind removes that location from
 * favorites and persists the list.
 */
package app.school

class RemoveItemAction(private val viewModel: ElectricViewModel, private val dorm: DormLocation, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.showDetail(dorm)
            else -> removeFavorite(viewModel)
        }
    }

    private fun removeFavorite(viewModel: ElectricViewModel) {
        val list = viewModel.getFavorites()
        val remaining = ArrayList<DormLocation>()
        val iterator: Iterator<Any?> = list.iterator()
        while (iterator.hasNext()) {
            val entry = (iterator.next() as DormLocation)
            // Entries are matched by toMap equality, so every favorite equal to dorm is dropped,
            // not just the first.
            if (entry.toMap() != dorm.toMap()) {
                remaining.add(entry)
            }
        }
        viewModel.favorites.value = remaining
        viewModel.saveFavorites()
    }
}
