@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package j8

/** Pair. */
typealias f_2<A, B> = Pair<A, B>
/** Lazy. */
typealias j_2<T> = Lazy<T>

/** Unit: a = the instance. */
object m_2 {
    @JvmField val a = Unit
}

/** Result.Failure (stdlib-internal): the boxed failure that ResultKt.createFailure returns. */
typealias g = Result.Failure
