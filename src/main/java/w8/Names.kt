@file:Suppress("ClassName", "unused")

package w8

/** Function0. */
typealias a_2<R> = kotlin.Function0<R>
/** Function1. */
typealias c_2<P1, R> = kotlin.Function1<P1, R>
/** Function2. */
typealias e_2<P1, P2, R> = kotlin.Function2<P1, P2, R>
/** Function3. */
typealias f_2<P1, P2, P3, R> = kotlin.Function3<P1, P2, P3, R>
