package app.charge

/** kotlin LazyKt: b = lazy(initializer). */
@Suppress("ClassName")
object vb {
    @JvmStatic fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
