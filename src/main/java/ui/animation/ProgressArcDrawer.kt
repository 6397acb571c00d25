/*
 * A one-argument draw function that paints a circular progress indicator into a DrawingScope: a
 * full 360-degree arc in color, then a partial arc in trackColor whose start and sweep come from
 * four observable values. The two constructors take the same values in different orders and set
 * kind, which decides whether the ProgressArcs or ProgressIndicators helpers, and their
 * indicatorDiameter, are used. The values are read inside invoke, so each call draws their current
 * state.
 */
package ui.animation

import app.animation.AnimatedValue
import app.drawing.DrawingScope
import app.drawing.StrokeStyle
import app.functions.UnaryFunction
import app.indicators.ProgressIndicators
import app.snapshot.ObservableValue
import kotlin.jvm.internal.Lambda
import kotlin.math.max

class ProgressArcDrawer : Lambda<Any?>, UnaryFunction {
    /**
     * 0 from the first constructor, 1 from the second; invoke handles anything other than 0 like
     * 1.
     */
    private val kind: Int
    private val color: Long
    private val stroke: StrokeStyle
    private val strokeWidth: Float
    private val trackColor: Long
    /**
     * Declared as ObservableValue but assigned an AnimatedValue, which therefore must be a
     * subtype; the four observables are read with getValue on every draw.
     */
    private val rotation: ObservableValue
    private val headProgress: ObservableValue
    private val tailProgress: ObservableValue
    private val offset: ObservableValue

    constructor(
        color: Long,
        stroke: StrokeStyle,
        strokeWidth: Float,
        trackColor: Long,
        rotation: AnimatedValue,
        headProgress: AnimatedValue,
        tailProgress: AnimatedValue,
        offset: AnimatedValue
    ) : super(1) {
        this.kind = 0
        this.color = color
        this.stroke = stroke
        this.strokeWidth = strokeWidth
        this.trackColor = trackColor
        this.rotation = rotation
        this.headProgress = headProgress
        this.tailProgress = tailProgress
        this.offset = offset
    }

    /**
     * Same fields as the first constructor, with rotation through offset before strokeWidth and
     * trackColor; kind 1 routes drawing to ProgressIndicators.
     */
    constructor(
        color: Long,
        stroke: StrokeStyle,
        rotation: AnimatedValue,
        headProgress: AnimatedValue,
        tailProgress: AnimatedValue,
        offset: AnimatedValue,
        strokeWidth: Float,
        trackColor: Long
    ) : super(1) {
        this.kind = 1
        this.color = color
        this.stroke = stroke
        this.strokeWidth = strokeWidth
        this.trackColor = trackColor
        this.rotation = rotation
        this.headProgress = headProgress
        this.tailProgress = tailProgress
        this.offset = offset
    }

    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as DrawingScope
        when (kind) {
            0 -> {
                val c = color
                // The full ring goes first, and the partial arc is drawn after it over the same
                // circle.
                ProgressArcs.drawIndicatorArc(drawScope, 0f, 360f, c, stroke)
                // With rotation 3 the start advances 3 * 216 % 360 = 288 degrees; the value is
                // truncated to Int first, so 3.9 also gives 288.
                val currentRotation = ((rotation.getValue() as Number).toInt()) * 216f % 360f
                // The sweep is the gap between head and tail, whichever is larger; head 0.5 and
                // tail 0.8 give 0.3.
                val currentHeadProgress = Math.abs((headProgress.getValue() as Number).toFloat() - (tailProgress.getValue() as Number).toFloat())
                // A rotation term of 288, offset 10 and tail 0.8 give a start of -90 + 288 + 10 +
                // 0.8 = 208.8.
                val currentTailProgress = -90f + currentRotation + (offset.getValue() as Number).toFloat() + (tailProgress.getValue() as Number).toFloat()
                // Half the stroke width, as degrees on the indicator's radius.
                val currentTailProgress2 = if (stroke.cap == 0) 0f else strokeWidth / (ProgressArcs.indicatorDiameter / 2) * 57.29578f / 2f
                // The start moves forward by half the cap width in degrees (strokeWidth 4 with
                // indicatorDiameter 40 gives 4 / 20 * 57.29578 / 2 ≈ 5.73), and the sweep is
                // floored at 0.1 so equal head and tail still pass a positive sweep.
                ProgressArcs.drawIndicatorArc(drawScope, currentTailProgress + currentTailProgress2, max(currentHeadProgress, 0.1f), trackColor, stroke)
            }
            else -> {
                val c = color
                ProgressIndicators.drawIndicatorArc(drawScope, 0f, 360f, c, stroke)
                // Same steps as kind 0, but rotation keeps its fraction here: 2.5 gives 2.5 * 216
                // % 360 = 180.
                val currentRotation = (rotation.getValue() as Number).toFloat() * 216f % 360f
                val currentHeadProgress = Math.abs((headProgress.getValue() as Number).toFloat() - (tailProgress.getValue() as Number).toFloat())
                val currentTailProgress = -90f + currentRotation + (offset.getValue() as Number).toFloat() + (tailProgress.getValue() as Number).toFloat()
                // Half the stroke width, as degrees on the indicator's radius.
                val currentTailProgress2 = if (stroke.cap == 0) 0f else strokeWidth / (ProgressIndicators.indicatorDiameter / 2) * 57.29578f / 2f
                // Same half-cap shift and 0.1 sweep floor as kind 0, using
                // ProgressIndicators.indicatorDiameter.
                ProgressIndicators.drawIndicatorArc(drawScope, currentTailProgress + currentTailProgress2, max(currentHeadProgress, 0.1f), trackColor, stroke)
            }
        }
        return Unit
    }
}
