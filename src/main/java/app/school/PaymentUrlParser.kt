/*
 * Checks payment URLs before use: isMmpayUrl and isWeixinPrepayUrl answer yes or no, while
 * parseOrderUrl also pulls an order id and token out of an accepted URL. Each check parses with
 * java.net.URI, rejects on any parse or decode failure, and decodes query parts through
 * decodeUrlComponent. parseOrderUrl first requires isMmpayUrl, then applies its own host, path and
 * query rules.
 */
package app.school

import app.network.ApiClient
import java.net.URI
import java.net.URLDecoder
import java.util.regex.Pattern

object PaymentUrlParser {
    val allowedHosts = setOf("", "", "", "")

    /**
     * Returns null on any rejected part, and a query decoding failure returns null from the whole
     * function through the inline map.
     */
    fun parseOrderUrl(raw: String): ApiClient? {
        if (!isMmpayUrl(raw)) return null
        val uri = URI(raw)
        val path = uri.path
        if (uri.host != "" || path !in setOf("/payment/", "/payment/index") || uri.rawFragment != null) {
            return null
        }
        // limit = 6 keeps the sixth piece whole: in a=1&b=2&c=3&d=4&e=5&f=6&token=x the last name
        // is f with value 6&token=x, so no token is found. A piece without = gets an empty value.
        val parameters = (uri.rawQuery ?: "")
            .split('&', limit = 6)
            .map { parameter ->
                val parts = parameter.split('=', limit = 2)
                val name = decodeUrlComponent(parts[0]) ?: return null
                val value = decodeUrlComponent(parts.getOrElse(1) { "" }) ?: return null
                name to value
            }
        // A repeated or missing orderid or token rejects the URL, so the single calls below always
        // find exactly one match.
        if (parameters.count { it.first == "orderid" } != 1 || parameters.count { it.first == "token" } != 1) return null
        val orderId = parameters.single { it.first == "orderid" }.second
        val token = parameters.single { it.first == "token" }.second
        // The token must be non-blank, at most 16,384 characters and free of ISO control
        // characters.
        if (!Pattern.compile("").matcher(orderId).matches() ||
            token.isBlank() || token.length > 16_384 || token.any { it.isISOControl() }
        ) return null
        return ApiClient(orderId, token)
    }

    /**
     * URLDecoder turns + into a space, and a malformed percent escape throws and yields null.
     */
    fun decodeUrlComponent(value: String): String? = runCatching {
        URLDecoder.decode(value, "UTF-8")
    }.getOrNull()

    fun isMmpayUrl(raw: String?): Boolean {
        if (raw == null) return false
        val uri = runCatching { URI(raw) }.getOrNull() ?: return false
        val host = uri.host?.lowercase() ?: return false
        // The scheme is compared case-insensitively and any user info is refused.
        if (!uri.scheme.equals("https", ignoreCase = true) || host !in allowedHosts || uri.rawUserInfo != null) return false
        // The authority must be exactly the host or host:443, so any other explicit port fails.
        val allowedAuthorities = setOf(host, "$host:443")
        val authority = uri.rawAuthority.lowercase()
        return authority in allowedAuthorities && (host != "" || uri.path == "/cgi-bin/mmpayweb-bin/checkmweb")
    }

    /**
     * True only when exactly one prepay id candidate is found and it is non-blank.
     */
    fun isWeixinPrepayUrl(raw: String?): Boolean {
        if (raw == null) return false
        val uri = runCatching { URI(raw) }.getOrNull() ?: return false
        if (uri.scheme != "weixin" || uri.rawAuthority != "" ||
            uri.path != "/pay" || uri.rawFragment != null) return false
        val values = (uri.rawQuery ?: "")
            .split('&', limit = 6)
            .mapNotNull { parameter ->
                val parts = parameter.split('=', limit = 2)
                val name = decodeUrlComponent(parts[0]) ?: return false
                // Candidates come from a prepayid or prepay_id parameter, or from a piece with no
                // raw = whose decoded name starts with prepayid=, as when %3D encodes the =. Other
                // names are dropped, and a failed value decode counts as a blank candidate.
                when {
                    name in setOf("prepayid", "prepay_id") ->
                        decodeUrlComponent(parts.getOrElse(1) { "" }) ?: ""
                    parts.size == 1 && name.startsWith("prepayid=") ->
                        name.substringAfter('=').takeIf {
                            Pattern.compile("").matcher(it).matches()
                        } ?: ""
                    else -> null
                }
            }
        // Two candidates, such as prepayid=x&prepay_id=y, fail, as does prepayid with an empty
        // value.
        return values.size == 1 && values[0].isNotBlank()
    }
}
