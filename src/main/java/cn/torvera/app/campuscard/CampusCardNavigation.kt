/*
 * Classifies campus card URLs and maps allowed ones to a page to reopen in the app. Every public
 * method first calls allowedUri, which parses the URL and rejects anything that is not plain https
 * on the accepted hosts. The pay path keeps only a fixed set of query parameters, each validated
 * and re-encoded in a fixed order. Any bad parameter falls back to WALLET_URL.
 */
package cn.torvera.app.campuscard

import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

object CampusCardNavigation {
    // Accepts only https URLs on the campus card hosts, without user info or a non-default port.
    private fun allowedUri(url: String?): URI? {
        // Null, empty and unparseable input all yield null.
        if (url.isNullOrEmpty()) return null
        val uri = try {
            URI(url)
        } catch (_: Exception) {
            return null
        }
        val host = uri.host?.lowercase(Locale.ROOT)
        if (uri.isOpaque ||
            !uri.scheme.equals("https", ignoreCase = true) ||
            uri.rawUserInfo != null ||
            (uri.port != -1 && uri.port != 443) ||
            (host != "" && host != "") ||
            uri.rawAuthority.lowercase(Locale.ROOT) !in setOf(host, "$host:443")
        ) {
            return null
        }
        return uri
    }

    private fun decodeParameter(value: String): String? {
        return try {
            // A malformed percent escape such as a lone "%" returns null, which callers treat as
            // bad input.
            URLDecoder.decode(value, "UTF-8")
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /**
     * Null and rejected URLs are Blocked.
     */
    fun decide(url: String?): Decision {
        return if (allowedUri(url) != null) Decision.Internal else Decision.Blocked
    }

    fun resumeDestination(url: String?): String? {
        val uri = allowedUri(url) ?: return null
        if (!uri.host.equals("", ignoreCase = true)) return null
        // Normalizing removes dot segments, and trimming makes "/plat/pay/" match "/plat/pay".
        return when (uri.normalize().path.trimEnd('/')) {
            "/campus-card/cardDetails" -> WALLET_URL
            "/plat/pay" -> {
                val important = setOf("", "payacc", "payid")
                val parameters = linkedMapOf<String, String>()
                uri.rawQuery.orEmpty()
                    .split('&')
                    .forEach { item ->
                        val pair = item.split('=', limit = 2)
                        val name = decodeParameter(pair[0]) ?: return WALLET_URL
                        // lite is never copied, but if present it must be exactly lite=0, so
                        // "lite" or "lite=1" falls back to the wallet.
                        if (name == "lite" && (pair.size != 2 || decodeParameter(pair[1]) != "0")) {
                            return WALLET_URL
                        }
                        if (name !in important) return@forEach
                        // A repeated kept name or one without "=" fails, so payid=1&payid=2 gives
                        // WALLET_URL.
                        if (name in parameters || pair.size != 2) return WALLET_URL
                        val value = decodeParameter(pair[1]) ?: return WALLET_URL
                        val valid = when (name) {
                            "payid" -> Pattern.compile("[0-9]{1,10}").matcher(value).matches() &&
                                value.toLong() <= 0x7fff_ffffL
                            "payacc" -> value == "###" ||
                                Pattern.compile("").matcher(value).matches()
                            else -> Pattern.compile("").matcher(value).matches()
                        }
                        if (!valid) return WALLET_URL
                        parameters[name] = value
                    }
                // payacc and payid must appear together or not at all.
                if ("payacc" in parameters != "payid" in parameters) return WALLET_URL
                // Rebuilding from important fixes the order, drops unknown names, and re-encodes
                // each value.
                val query = important
                    .mapNotNull { name ->
                        parameters[name]?.let { "$name=${URLEncoder.encode(it, "UTF-8")}" }
                    }
                    .joinToString("&")
                if (query.isEmpty()) "" else "" + query
            }
            else -> null
        }
    }

    fun isPaymentPage(url: String?): Boolean {
        val uri = allowedUri(url) ?: return false
        if (!uri.host.equals("", ignoreCase = true)) return false
        // Uses the same host and path checks as resumeDestination.
        return uri.normalize().path.trimEnd('/') in setOf("/plat/pay", "/campus-card/cardDetails")
    }

    enum class Decision { Internal, Blocked }

    const val HOME_URL = ""
    const val PAYMENT_URL = ""
    const val RECHARGE_URL = "https://ykt.ujs.edu.cn/campus-card/cardRecharge/"
    const val WALLET_URL = "https://ykt.ujs.edu.cn/campus-card/campusCard"
}
