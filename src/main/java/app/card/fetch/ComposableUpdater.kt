/*
 * Holds every argument of one TextInputField call so that the call can be run again as a function
 * of a composer and an int. Each invocation passes the stored values in the same order, followed
 * by the given composer and two flag values derived from the stored ones.
 */
package app.card.fetch

class ComposableUpdater(
    val value: j2.u_2,
    val onValueChange: (Any?) -> Unit,
    val style: b1.o_2,
    val textLayout: d2.y_2,
    val imeOptions: j2.c0_2,
    val onImeAction: (Any?) -> Unit,
    val interactionSource: x.l_2,
    val colors: h1.j0,
    val enabled: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val keyboardOptions: j2.m_2,
    val visualTransformation: TextFieldActions,
    val readOnly: Boolean,
    val modifier: x0.a_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (p0.l_2, Int) -> Unit {
    override fun invoke(composer: p0.l_2, changed: Int) {
        // changedFlags has its lowest bit set before going through p0.q.P, while defaultFlags goes
        // through as stored.
        val updatedChangedFlags = p0.q.P(this.changedFlags or 1)
        val updatedDefaultFlags = p0.q.P(this.defaultFlags)
        TextInputField(this.value, this.onValueChange, this.style, this.textLayout, this.imeOptions, this.onImeAction, this.interactionSource, this.colors, this.enabled, this.minLines, this.maxLines, this.keyboardOptions, this.visualTransformation, this.readOnly, this.modifier, composer, updatedChangedFlags, updatedDefaultFlags)
    }
}
