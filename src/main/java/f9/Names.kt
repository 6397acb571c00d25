@file:Suppress("ClassName", "unused")

package f9

import kotlinx.coroutines.Dispatchers

/** CoroutineScope. */
typealias a0_2 = kotlinx.coroutines.CoroutineScope
/** DisposableHandle. */
typealias l0_2 = kotlinx.coroutines.DisposableHandle

/** Dispatchers: a = Default, b = IO. */
object k0 {
    @JvmField val a = Dispatchers.Default
    @JvmField val b = Dispatchers.IO
}
