@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package p8

/** SuspendLambda (stdlib-internal): the base of the compiled coroutine bodies. */
typealias i_2 = kotlin.coroutines.jvm.internal.SuspendLambda
