/*
 * Holds the four location keys and checks that a DormLocation's ids are usable.
 */
package app.school

object DormValidator {
    val locationKeys = listOf("campus", "building", "floor", "room")
    /**
     * True only when every id is non-blank and at most 200 characters long.
     */
    fun isValid(location: DormLocation): Boolean = location.campus.id != "" &&
            location.toMap().values.all { value -> value.isNotBlank() && value.length <= 200 }
}
