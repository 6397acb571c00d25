/*
 * Forwards to the standard library's coroutine intrinsics under the same names, so callers here
 * can create unintercepted coroutines and intercept continuations.
 */
package app.charge

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createStd
import kotlin.coroutines.intrinsics.intercepted as interceptedStd

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    return createStd(receiver, completion)
}

fun <T> Continuation<T>.intercept(): Continuation<T> {
    return interceptedStd()
}
