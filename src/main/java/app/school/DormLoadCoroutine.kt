/*
 * Runs one of three suspending jobs, chosen by kind, as a resumable state machine driven by label.
 * Kind 0 loads the next level of dorm options, or the room's fee detail, through ChargeApi, and
 * writes the result, an error message and the loading flag into ElectricViewModel. Kind 1 fetches
 * a turnover page and returns it, and kind 2 scrolls a LazyListState to an item. invoke builds a
 * fresh instance through create and starts it. Each fetch or scroll receives this instance as its
 * continuation, so a suspended job resumes by re-entering invokeSuspend with label 1 and the
 * delivered result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.school

import androidx.compose.foundation.lazy.LazyListState
import app.charge.ChargeApi
import app.charge.Results
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DormLoadCoroutine(
    val source: Any?,
    val index: Int,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Holds 0 before the first run and 1 once the suspending call has been started. Any other
     * value makes invokeSuspend throw IllegalStateException.
     */
    var label = 0

    /**
     * Copies source, index and kind into a new instance bound to the given completion, and ignores
     * value. The cast on source throws if its type does not match kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val next = completion as Continuation<Any?>
        return when (kind) {
            0 -> DormLoadCoroutine(source as ElectricViewModel, index, next, 0)
            1 -> DormLoadCoroutine(source as ElectricViewModel, index, next, 1)
            else -> DormLoadCoroutine(source as LazyListState, index, next, 2)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as DormLoadCoroutine)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result.value
        return when (kind) {
            0 -> {
                val viewModel = source as ElectricViewModel
                // Label 0 means a first run; label 1 means a resume with the fetch result held in
                // outcome.
                val resumed = when (label) {
                    0 -> false
                    1 -> true
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!resumed) {
                    Results.throwOnFailure(outcome)
                }
                // The loading flag is cleared on every way out except while suspended.
                try {
                    try {
                        if (resumed) {
                            Results.throwOnFailure(outcome)
                        } else {
                            // Parameters start with a fixed campus entry. Each chosen level i adds
                            // its id under locationKeys[i + 1], and levels with no choice (null)
                            // are left out.
                            val params = mutableMapOf("campus" to "校本部")
                            viewModel.selectedPath.value.forEachIndexed { i, option ->
                                if (option != null) {
                                    params.put(DormValidator.locationKeys[i + 1], option.id)
                                }
                            }
                            val client = viewModel.repository
                            // Worked example: index 0 requests page 2, and its options go into
                            // optionLists[1]. Index 1 requests page 3, filling optionLists[2].
                            // Index 2 requests page 4 with isRoomLevel true, and its result
                            // becomes the detail.
                            val page = index + 2
                            val isRoomLevel = index == 2
                            // label is set before the call starts so that a later resume enters
                            // the resumed branch instead of fetching again.
                            label = 1
                            outcome = suspend { ChargeApi.fetchThirdFeeItems(client, page, params, isRoomLevel) }.startCoroutineUninterceptedOrReturn(this)
                            // Returning here leaves the loading flag set. It is cleared when the
                            // resumed run reaches the end or throws.
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        val fetched = outcome as ElectricResult
                        if (index == 2) {
                            viewModel.setDetail(fetched)
                        } else {
                            // Only the list after the current level is replaced, and the list
                            // keeps its length. If index + 1 falls outside the list, nothing
                            // changes.
                            viewModel.setOptionLists(
                                viewModel.getOptionLists().mapIndexed { i, list ->
                                    if (i == index + 1) fetched.options else list
                                },
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions from the fetch or from reading its result become an error
                        // message, with a fallback text, and are not rethrown.
                        viewModel.setElectricError(viewModel.errorMessage(e, "宿舍暂时无法查询"))
                    }
                } catch (e: Throwable) {
                    // Throwables that escape the inner catch still clear the loading flag before
                    // they are rethrown.
                    viewModel.setDormLoading(false)
                    throw e
                }
                viewModel.setDormLoading(false)
                Unit
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val client = (source as ElectricViewModel).repository
                    label = 1
                    // index, the fixed empty string and 200 are passed to the fetch unchanged. The
                    // fetch result, or COROUTINE_SUSPENDED, is returned as it is.
                    outcome = suspend { ChargeApi.fetchPersonalTurnover(client, index, "", 200) }.startCoroutineUninterceptedOrReturn(this)
                }
                outcome
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                    Unit
                } else {
                    Results.throwOnFailure(outcome)
                    val state = source as LazyListState
                    label = 1
                    // Suspends until the list has scrolled to index. After a suspended start, the
                    // resume goes through the label 1 branch, which only checks for failure and
                    // returns Unit.
                    val scrolled = suspend { state.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(this)
                    if (scrolled === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
            }
        }
    }
}
