/*
 * Reads a four-level dorm location from fee-item JSON, yielding null on any mismatch or error.
 */
package app.charge

import app.school.DormLocation
import app.school.DormValidator
import app.school.ElectricOption
import org.json.JSONObject

object FeeItemParser {
    /**
     * 解析 4 级宿舍定位。feeitem 不是 408、字段缺失或校验不通过时返回 null。
     */
    fun parseCampusFeeItems(json: JSONObject): DormLocation? = runCatching {
        if (json.optString("feeitem") != "408") return@runCatching null
        // The first four locationKeys map in order to campus, region, building and room; a missing
        // field throws, and runCatching turns that into null.
        val (campus, region, building, room) = DormValidator.locationKeys.map {
            with(json.getJSONObject(it)) { ElectricOption(getString("id"), getString("name")) }
        }
        DormLocation(campus, region, building, room).takeIf { DormValidator.isValid(it) }
    }.getOrNull()
}
