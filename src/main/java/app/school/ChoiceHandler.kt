/*
 * A single function object plays one of two roles, chosen by its constructor. It either picks an
 * option at the open level of a three-level cascading selector, or emits the options matching a
 * query as clickable rows in a lazy list. The fields are stored untyped and cast back in invoke,
 * so the argument must match the constructor used: an ElectricOption for the first role, a
 * LazyListScope for the second. Both roles read the shared query text, and picking also clears it.
 */
package app.school

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChoiceHandler : (Any?) -> Unit {

    // 0: picks an option for the open level, 1: lists the options matching the query
    private val kind: Int
    /**
     * target and extra hold either the view model and open-level state, or the option list and
     * select callback, depending on kind.
     */
    private val target: Any?
    private val query: MutableState<String>
    private val extra: Any?

    constructor(viewModel: ElectricViewModel, levelState: MutableIntState, query: MutableState<String>) {
        kind = 0
        target = viewModel
        extra = levelState
        this.query = query
    }

    constructor(options: List<ElectricOption>, query: MutableState<String>, onSelect: (ElectricOption) -> Unit) {
        kind = 1
        target = options
        this.query = query
        extra = onSelect
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ElectricViewModel
                val levelState = extra as MutableIntState
                val option = arg as ElectricOption
                val level = levelState.intValue
                // A pick is ignored while loading, when no level is open (-1) or when the level is
                // outside 0..2. In every case the level is closed and the query reset below.
                if (!viewModel.isDormLoading() && level >= 0 && level < 3) {
                    val levelOptions = viewModel.getOptionLists()[level]
                    // Only an option whose id appears in the current level's list is accepted.
                    if (levelOptions.any { it.id == option.id }) {
                        // keep the choices above this level, put the new one here and clear the deeper ones
                        val selection = viewModel.selectedPath.value.mapIndexed { index, current ->
                            if (index < level) current else if (index == level) option else null
                        }
                        viewModel.setSelectedPath(selection)
                        // Lists deeper than the chosen level are emptied. For example, a pick at
                        // level 0 keeps list 0 and clears lists 1 and 2 before loadNextLevel(0)
                        // runs.
                        val levels = viewModel.getOptionLists().mapIndexed { index, list ->
                            if (index > level) emptyList() else list
                        }
                        viewModel.setOptionLists(levels)
                        viewModel.setDetail(null)
                        // Loading is flagged before the launch, so a second pick made during the
                        // load is rejected by the guard above.
                        viewModel.setDormLoading(true)
                        viewModel.setElectricError(null)
                        viewModel.viewModelScope.launch {
                            viewModel.loadNextLevel(level)
                        }
                    }
                }
                levelState.intValue = -1
                query.value = ""
            }
            else -> {
                val options = target as List<ElectricOption>
                val onSelect = extra as (ElectricOption) -> Unit
                val scope = arg as LazyListScope
                // An empty query matches every option, because contains("") is always true.
                val filtered = options.filter { it.name.contains(query.value, ignoreCase = true) }
                scope.items(filtered) { option ->
                    Text(text = option.name, modifier = Modifier.clickable { onSelect(option) })
                }
            }
        }
    }
}
