/*
 * Describes a dorm as four ElectricOption levels (campus, region, building and room) and turns
 * them into a keyed map, a slash-joined id, a display string and a JSON object. Map and JSON keys
 * come from DormValidator.locationKeys by position, so toMap, id, toJson and the validator all
 * depend on that list's order.
 */
package app.school

import app.charge.FeeItemParser
import org.json.JSONObject

data class DormLocation(
    val campus: ElectricOption,
    val region: ElectricOption,
    val building: ElectricOption,
    val room: ElectricOption
) {
    /**
     * mapOf keeps insertion order, so values come out campus, region, building, room, and ids 1,
     * 2, 3, 4 give the id 1/2/3/4.
     */
    fun toMap(): Map<String, String> = mapOf(
        DormValidator.locationKeys[0] to campus.id,
        DormValidator.locationKeys[1] to region.id,
        DormValidator.locationKeys[2] to building.id,
        DormValidator.locationKeys[3] to room.id
    )

    /** One key per dorm: the four ids. */
    fun id(): String = toMap().values.joinToString("/")

    /**
     * The campus name is left out and the names are joined with no separator.
     */
    fun describe(): String = listOfNotNull(region.name, building.name, room.name).joinToString("")

    fun toJson() = JSONObject().apply {
        put("feeitem", "408")
        // Index i selects locationKeys[i], and each value is an object holding that option's id
        // and name.
        for ((index, option) in listOf(campus, region, building, room).withIndex()) {
            put(DormValidator.locationKeys[index], JSONObject().put("id", option.id).put("name", option.name))
        }
    }

    companion object {
        /** Reads what toJson wrote; null unless FeeItemParser accepts it. */
        fun fromJson(json: JSONObject) = FeeItemParser.parseCampusFeeItems(json)
    }

    override fun toString(): String =
        "Dorm(campus=$campus, region=$region, building=$building, room=$room)"
}
