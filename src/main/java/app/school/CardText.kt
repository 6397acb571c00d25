/*
 * Holds one positioned, coloured and sized text item as plain values.
 */
package app.school

data class CardText(
    val text: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val color: Long,
    val size: Float
)
