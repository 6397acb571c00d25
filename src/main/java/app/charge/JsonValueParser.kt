package app.charge

import org.json.JSONArray
import org.json.JSONObject

/** Reads the loosely typed values of the school's JSON replies. */
object JsonValueParser {
    /** A whole number given as a number or a numeric string; null when absent or not whole. */
    fun getLong(obj: JSONObject, key: String): Long? =
        if (obj.isNull(key)) null else obj.opt(key).toString().trim().toBigDecimalOrNull()?.let { runCatching { it.longValueExact() }.getOrNull() }

    /** The objects of [array]; other elements are skipped. */
    fun getArray(array: JSONArray?): List<JSONObject> = toList(array).filterIsInstance<JSONObject>()

    /**
     * A null array gives an empty list. Otherwise there is one entry per index, in order, so
     * elements that are not objects are still present here.
     */
    fun toList(array: JSONArray?): List<Any?> = if (array == null) emptyList() else List(array.length()) { array.opt(it) }

    /**
     * Same as getArray, for a caller that holds a non-null array.
     */
    fun parse(array: JSONArray): List<JSONObject> = getArray(array)

    fun string(obj: JSONObject, key: String): String = ChargeApi.optStringOrEmpty(obj, key)
}

/** The same readers under the names the bill archive uses. */
object JsonFields {
    /**
     * These are aliases only, so any change to the readers above applies here too.
     */
    fun objects(array: JSONArray?) = JsonValueParser.getArray(array)
    fun number(obj: JSONObject, key: String) = JsonValueParser.getLong(obj, key)
}
