package app.card.fetch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.school.CardText
import app.school.StudentIdentity
import cn.torvera.app.ui.theme.TextTransform
import app.network.ApiClient
import util.optStringOrNull

/**
 * Builds the coroutine body that loads the signed-in user's card: the user record, the card style
 * template for [styleKey], the two card bitmaps and the photo placement taken from the template.
 */
fun userCardLoader(api: ApiClient, styleKey: String): suspend CoroutineScope.() -> StudentIdentity = {
    val user = api.request("/berserker-base/user").getJSONObject("data")
    val template: String = api.request("/berserker-app/cardStyle").optJSONObject("data")
        ?.optJSONObject(styleKey)
        ?.optStringOrNull("model") ?: ""

    val backgroundSrc: String = extractAttribute(findImageByClass(template, "card-img-bg"), "src")
    val userImage: String = findImageByClass(template, "card-img-user")
    val userStyle: String = extractAttribute(userImage, "style")

    // Every custom info/text block in the template, placed and styled as a CardText
    val customTexts = Regex(
        "<div\\b[^>]*class=[\"'][^\"']*card-(?:info|text)-custom[^\"']*[\"'][^>]*>(.*?)</div>",
        setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
    ).findAll(template).mapNotNull { TextTransform(14)(it) as CardText? }.toList()

    // Background and user photo are loaded in parallel
    val (background, photo) = coroutineScope {
        // Both loads start before either is awaited. If one fails, coroutineScope cancels the
        // other and rethrows.
        val backgroundJob = async { api.loadBitmap(backgroundSrc) }
        val photoJob = async { api.loadUserPhoto(userImage, user) }
        backgroundJob.await() to photoJob.await()
    }

    StudentIdentity(
        user.optStringOrNull("name").orEmpty(),
        user.optStringOrNull("sno").orEmpty(),
        user.optStringOrNull("departmentName").orEmpty(),
        user.optStringOrNull("identityName").orEmpty(),
        background,
        photo,
        customTexts,
        parsePercent(userStyle, "left", 0.09f),
        parsePercent(userStyle, "top", 0.33f),
        parsePercent(userStyle, "width", 0.25f)
    )
}

/** Returns the first `<img>` tag whose class list contains [className], or "" if none. */
fun findImageByClass(html: String, className: String): String {
    // className is inserted into the pattern unescaped, so it must not contain regex
    // metacharacters. \b lets "card-img-bg" match inside a longer class list, but it also matches
    // where a hyphen follows, as in "card-img-bg-x".
    val pattern: String = "<img\\b[^>]*class=[\"'][^\"']*\\b" + className + "\\b[^\"']*[\"'][^>]*>"
    return Regex(pattern, RegexOption.IGNORE_CASE).find(html)?.value ?: ""
}

/** Returns the value of attribute [name] (matched case-insensitively) in [tag], or "" if absent. */
fun extractAttribute(tag: String, name: String): String {
    // Only quoted values are recognised; an unquoted attribute like src=a.png is never matched.
    // When a name repeats, the first occurrence wins.
    val attrRegex = Regex("([A-Za-z_:][-A-Za-z0-9_:.]*)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')")
    val match = attrRegex.findAll(tag).firstOrNull { it.groupValues[1].equals(name, ignoreCase = true) }
    // Group 2 holds a double-quoted value, group 3 a single-quoted one
    val found: String? = match?.let { m -> m.groupValues[2].ifEmpty { m.groupValues[3] } }
    // An empty quoted value and a missing attribute both give "".
    return found ?: ""
}

/** Reads `label: N%` from an inline style as a fraction (N / 100), or returns [fallback]. */
fun parsePercent(style: String, label: String, fallback: Float): Float {
    // Anchored to the start or a ';' so "left" does not match inside another property such as
    // "margin-left". Only plain numbers followed by '%' count; "left: 12px" or a malformed number
    // like "1.2.3" falls back. Example: "left: 12%" gives 0.12.
    val percent: Float? = Regex("(?:^|;)\\s*${label}\\s*:\\s*([0-9.]+)%").find(style)
        ?.groupValues?.get(1)?.toFloatOrNull()
    return if (percent != null) percent / 100f else fallback
}
