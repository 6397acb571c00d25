package app.charge

/** kotlin ComparisonsKt: a = compareValues. */
@Suppress("ClassName")
object wd {
    @JvmStatic fun <T : Comparable<*>> a(a: T?, b: T?): Int = compareValues(a, b)
}
