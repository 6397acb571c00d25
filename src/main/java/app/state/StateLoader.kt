/*
 * Suspend routines, one per loading case, that share no state with each other. loadStateCase1
 * picks a path by the identity of gate, and its last path sends each mode through loadStateCase0.
 * loadElectricCase2 fills the view model with info and locations, reports any failure and always
 * clears loading at the end. loadCase3 updates the holder only when the value has changed, and
 * loadCase4 loops forever.
 */
package app.state

import androidx.compose.ui.platform.m3_2
import androidx.compose.ui.platform.z1_2

import api.ElectricityApi

import electricity.ElectricityInfo
import electricity.ElectricityLocation
import electricity.ElectricityViewModel
import electricity.LocationListResult

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import u.f0_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Ordinal 0 hands sink to source.l, ordinal 2 passes value to sink.f, and any other ordinal does
 * nothing.
 */
suspend fun loadStateCase0(mode: v_2, source: d_2, sink: d0_2, value: Float?) {
        when (mode.ordinal) {
            0 -> source.l(sink)
            2 -> {
                // Casting to Any? makes this a reference-identity test against t_2.a rather than a
                // Float comparison.
                if ((value as Any?) === t_2.a) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                sink.f(null, value)
            }
        }
    }

suspend fun loadStateCase1(source: d_2, sink: d0_2, gate: a0_2, value: Float?) {
        if (gate === w_2.a) {
            source.l(sink)
            return
        }
        if (gate === w_2.b) {
            val flow = sink.e()
            // t_2.d is awaited first, so source.l runs only after it returns.
            t_2.d(flow, m_2(2, null))
            source.l(sink)
        } else {
            val flow = sink.e()
            val mapped = y_2(gate, null)
            val channelFlow = j9.k_2(
                mapped,
                flow,
                n8.j_2.c,
                -2,
                1
            )
            val commands = t_2.b(t_2.b(a0.u_2(channelFlow, 24, z_2(2, null, 0))))
            // Every mode reaching this lambda is handled by loadStateCase0 with the same source,
            // sink and value.
            val latest = i_2({ mode: v_2 -> loadStateCase0(mode, source, sink, value) }, null)
            j9.k_2(latest, commands, n8.j_2.c, -2, 1).m(n8.j_2.c, 0, 1).l(j9.o_2.c)
        }
    }

suspend fun loadElectricCase2(viewModel: ElectricityViewModel) {
        val client = viewModel.client
        try {
            val rules: ElectricityInfo = ElectricityApi.fetchInfo(client)
            viewModel.info.value = rules
            // Only index 0 gets fetched items, while indexes 1 and 2 both get k8.u_2.c.
            val lists = arrayOfNulls<List<Any?>>(3)
            val map: Map<String, String> = k8.x_2.c(Pair("campus", "校本部"))
            val result: LocationListResult = ElectricityApi.fetchLocations(client, 1, map, false)
            lists[0] = result.items
            lists[1] = k8.u_2.c
            lists[2] = k8.u_2.c
            viewModel.setLocationLists(k8.n_2.d(lists))
            // loaded is set before the selection, so a null location still leaves loaded true.
            viewModel.loaded = true
            // This return still runs the finally block, so loading is cleared even when nothing is
            // selected.
            val location: ElectricityLocation = k8.m_2.s(viewModel.locations()) ?: return
            ElectricityViewModel.selectLocation(viewModel, location)
        } catch (e: Exception) {
            // Any Exception from either fetch or the selection becomes an error message, with this
            // text given as the fallback.
            viewModel.setError(ElectricityViewModel.errorMessage(viewModel, e, "电费服务暂时无法加载"))
        } finally {
            viewModel.setLoading(false)
        }
    }

suspend fun loadCase3(current: Any?, holder: u.c_2, state: MutableState, callback: MutableState) {
        // Equal values, null included, skip the update and the callback.
        if (current == holder.e.value) return
        val value = state.value as u.j_2
        u.c_2.b(holder, current, value)
        val cb = callback.value as Function1?
        cb?.invoke(holder.d())
    }

suspend fun loadCase4(scope: CoroutineScope, state: MutableState, options: f0_2): Nothing {
        val ref = Ref.FloatRef()
        // The branch below runs only on loops where ref.element is exactly 0.0f, and only code
        // given ref through e0.n_2 can change it.
        ref.element = 1.0f
        while (true) {
            val onFrame = e0.n_2(state, options, ref, scope, 2)
            // a context element under this key is not supported
            if (coroutineContext[z1_2.c] != null) throw ClassCastException()
            p0.q.C(coroutineContext).d(onFrame)
            if (ref.element == 0.0f) {
                val producer = a0.v0_2(26, scope)
                val block = m3_2(producer, null)
                val flow = a0.e0_2(block)
                val predicate = u.e0_2(2, null)
                t_2.d(flow, predicate)
            }
        }
    }
