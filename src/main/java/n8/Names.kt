@file:Suppress("ClassName", "unused")

package n8

/** Continuation. */
typealias d_2<T> = kotlin.coroutines.Continuation<T>
