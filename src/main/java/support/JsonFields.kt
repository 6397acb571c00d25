package support

import org.json.JSONObject

/** Null-safe field reads on org.json objects. */
object JsonFields {
    /** The string under [key], or null when the key is absent or JSON null. */
    fun getString(json: JSONObject, key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.getString(key) else null
}
