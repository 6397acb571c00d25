@file:Suppress("ClassName", "unused")

package j8

/** Pair. */
typealias f_2<A, B> = Pair<A, B>
/** Lazy. */
typealias j_2<T> = Lazy<T>

/** Unit: a = the instance. */
object m_2 {
    @JvmField val a = Unit
}
