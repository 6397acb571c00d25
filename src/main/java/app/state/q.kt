/*
 * Under a lock on c, dispose clears slot f and calls c.g(), but only while f ≥ c.n() and that slot
 * still holds this handle.
 */
package app.state

import f9.k_2
import kotlinx.coroutines.DisposableHandle

class q(
  @JvmField val c: s_2,
  @JvmField val f: Long,
  @JvmField val g: Any?,
  @JvmField val h: k_2,
) : DisposableHandle {
  override fun dispose() {
    synchronized(c) {
      if (f < c.n()) return
      val l = c.l!!
      if (l[f.toInt() and (l.size - 1)] !== this) return
      t_2.a(l, f, t_2.a)
      c.g()
    }
  }
}
