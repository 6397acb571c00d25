@file:Suppress("ClassName", "unused")

package k8

/** MapsKt: c = mapOf(pair). */
object x_2 {
    @JvmStatic fun <K, V> c(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}

/** CollectionsKt: d = listOf(array). */
object n_2 {
    @JvmStatic fun <T> d(elements: Array<out T>): List<T> = elements.asList()
}
