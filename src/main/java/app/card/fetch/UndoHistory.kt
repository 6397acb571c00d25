/*
 * Keeps a chain of text-field values headed by top, adding an entry when the text changes and
 * capping the total text length stored.
 */
package app.card.fetch

class UndoHistory {
    var top: a0.u_2? = null
    var pending: a0.u_2? = null
    var lastChangeTime: Long? = null
    var totalLength: Int = 0
    var mergePending: Boolean = false

    /**
     * Equal values are ignored, and a value with the top's text overwrites the top entry. Other
     * values add an entry and clear pending, so pushing ab then abc gives totalLength 5.
     */
    fun push(value: j2.u_2) {
        val text = value.a
        mergePending = false
        val previous = top
        if (value != (if (previous != null) previous.g as j2.u_2 else null)) {
            val current = top
            if (text.c == (if (current != null) (current.g as j2.u_2).a.c else null)) {
                top?.g = value
            } else {
                top = a0.u_2(top, 9, value)
                pending = null
                totalLength += text.c.length
                // Once the stored text grows past the limit, drop the oldest entry.
                if (totalLength > 100000) {
                    // Follows f to the last entry that has a non-null f and clears that f, which
                    // shortens the chain by one but never past top.
                    var entry = top
                    if (entry?.f != null) {
                        while ((entry?.f as a0.u_2?)?.f != null) {
                            entry = entry?.f as a0.u_2?
                        }
                        entry?.f = null
                    }
                }
            }
        }
    }
}
