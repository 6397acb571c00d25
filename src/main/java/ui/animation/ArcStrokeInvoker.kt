/*
 * A two-argument function that casts its first argument to SnapshotHost, where any other type
 * throws ClassCastException. It passes the stored layer, colors, width and cap to
 * ProgressArcs.drawIndicator with ChangeFlags.updated(391), and a non-Number second argument also
 * makes its cast throw.
 */
package ui.animation

import app.functions.BinaryFunction
import app.snapshot.ChangeFlags
import app.snapshot.SnapshotHost
import app.ui.Layer
import kotlin.jvm.internal.Lambda

class ArcStrokeInvoker(
    private val layer: Layer,
    private val color: Long,
    private val width: Float,
    private val strokeColor: Long,
    private val strokeCap: Int,
    defaults: Int,
) : Lambda<Any?>(2), BinaryFunction {
 override fun invoke(snapshot: Any?, flags: Any?): Any? {
  val host = snapshot as SnapshotHost
  (flags as Number).toInt()
  val k = ChangeFlags.updated(391)
  ProgressArcs.drawIndicator(layer, color, width, strokeColor, strokeCap, host, k)
  return Unit
 }
}
