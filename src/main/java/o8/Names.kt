@file:Suppress("ClassName", "unused")

package o8

/** CoroutineSingletons (internal): the callers read its COROUTINE_SUSPENDED marker. */
object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
