package cn.torvera.app.ui

import n0.d5
import n0.i2_2
import app.snapshot.t1_2
import p0.*

/**
 * Dialog body with an explanatory hint and a numeric field for the first five digits of the bath
 * code, spaced 12 apart in a column.
 */
internal class PrefixInputLambda(private val prefixState: p0.v0_2<String>) : Function2<p0.l_2, Int, Unit> {
    override fun invoke(
        composer: p0.l_2,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2) {
            val composerImpl = composer as p0.p
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        val spacing = y.g(12)
        val prefix = prefixState
        val composerImpl = composer as p0.p
        // Column layout node holding the hint text and the input field
        composerImpl.W(-483455358)
        val columnMeasurePolicy: u1.f0_2 = y.t_2.a(spacing, b1.b_2.m, composerImpl)
        composerImpl.W(-1323940314)
        val compoundKeyHash = composerImpl.P
        val localMap: p0.f1_2 = composerImpl.n()
        val constructor: w1.n_2 = w1.i_2.b
        val skippableUpdate: x0.a_2 = u1.t0_2.h(b1.l_2.a)
        composerImpl.Z()
        // While inserting, a new layout node is created; otherwise the existing node is reused.
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.l0()
        }
        p0.q.O(columnMeasurePolicy, composerImpl, w1.i_2.e)
        p0.q.O(localMap, composerImpl, w1.i_2.d)
        val setCompositeKeyHash: w1.h = w1.i_2.f
        // The key hash is written on insert or when it differs from the stored one.
        if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
            g8.a_2.t(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        g8.a_2.u(0, skippableUpdate, t1_2(composerImpl), composerImpl, 2058660585)
        d5.b(
            "填写你当前洗浴使用码的前五位，仅保存到本机，不修改服务器上的使用码。",
            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070
        )
        val value = prefix.value
        // Keyboard options configure the field for number entry.
        val keyboardOptions = e0.s0_2(8, 27)
        composerImpl.W(-1622186163)
        var onValueChange = composerImpl.L()
        // Created once with no keys; it writes into the prefixState captured on first composition.
        if (onValueChange == p0.k_2.a) {
            val update: (String) -> Unit = { onPrefixInput(prefix, it) }
            onValueChange = update
            composerImpl.i0(onValueChange)
        }
        @Suppress("UNCHECKED_CAST")
        val valueChangeAction = onValueChange as (String) -> Unit
        composerImpl.r(false)
        i2_2.a(
            value, valueChangeAction, null, false, null, ComposableSingletons.UserScreenKt.lambda_15, null, null,
            null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null, composerImpl, 1572912,
            12779520, 8224700
        )
        // Closes the groups and the node opened for the column; it must match the opens above.
        g8.a_2.B(composerImpl, false, true, false, false)
    }

    companion object {
        // Accepts at most five characters, digits only
        private fun onPrefixInput(prefixState: p0.v0_2<String>, s: String) {
            val l = s.length
            if (l <= 5) {
                for (element in s) {
                    // ':' is the character right after '9', so this accepts exactly '0' through
                    // '9'.
                    if ('0' > element || element >= ':') {
                        return
                    }
                }
                prefixState.value = s
            }
        }
    }
}
