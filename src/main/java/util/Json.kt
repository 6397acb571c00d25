package util

import org.json.JSONObject

/** The string at [key], or null when it is absent, JSON null or blank. */
fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key).takeIf { it.isNotBlank() }
