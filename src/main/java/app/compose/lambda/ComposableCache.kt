/*
 * Keeps one record per key and hands out one ComposableLambda per record, reused while the
 * record's index and argument still match.
 */
package app.compose.lambda

import androidx.compose.runtime.internal.ComposableLambda

/** Keeps one content lambda per key, reused while index and content type stay the same. */
class ComposableCache(
    @JvmField val slots: y0.c_2,
    @JvmField val provider: a0.w_2,
) {
    @JvmField
    val entries = LinkedHashMap<Any?, a0.q>()

    fun rememberLambda(key: Any?, index: Int, arg: Any?): Function2<Any?, Any?, Any?> {
        val record = entries[key]
        // A hit needs equal index c and arg b: key k at index 3 reuses its record, but index 4
        // replaces it. The lambda is built once and kept in d.
        return if (record != null && record.c == index && record.b == arg) {
            record.d ?: ComposableLambda(1403994769, a0.p(record.e, 0, record), true).also {
                record.d = it
            }
        } else {
            val created = a0.q(this, index, key, arg)
            entries[key] = created
            created.d ?: ComposableLambda(1403994769, a0.p(this, 0, created), true).also {
                created.d = it
            }
        }
    }

    fun lookupValue(key: Any?): Any? {
        // A null key returns null; an unknown key falls back to the provider's table, where -1
        // means absent.
        if (key == null) {
            return null
        }
        val record = entries[key]
        return if (record != null) {
            record.b
        } else {
            val table = provider.invoke() as z.j_2
            val slot = table.d.a(key)
            if (slot != -1) table.b(slot) else null
        }
    }
}
