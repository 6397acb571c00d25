/*
 * Acts as a single function object whose behaviour is fixed by an integer kind chosen at
 * construction. Kinds 2 to 13 take a regex MatchResult, pass it to an AppLogger helper and return
 * a fixed replacement string, except kind 12, which returns the helper's own result. Kinds 0 and 1
 * return Unit. Any other kind turns a matched HTML element into a CardText positioned by its
 * inline style, or null when the element has no visible text.
 */
package cn.torvera.app.ui.theme

import cn.torvera.app.utils.AppLogger
import app.card.fetch.extractAttribute
import app.card.fetch.parsePercent
import app.school.CardText

class TextTransform(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Kind 0 only checks that the input is a Long, throwing ClassCastException otherwise.
            0 -> { input as Long; return Unit }
            1 -> return Unit
            2 -> { AppLogger.maskPasswordJson(input as MatchResult); return "\"password\":\"******\"" }
            3 -> { AppLogger.maskUseCodeParam(input as MatchResult); return "useCode=***" }
            4 -> { AppLogger.maskCodeJson(input as MatchResult); return "\"code\":\"***\"" }
            5 -> { AppLogger.maskSecretParam(input as MatchResult); return "secret=***" }
            6 -> { AppLogger.maskLoginCodeParam(input as MatchResult); return "loginCode=***" }
            7 -> { AppLogger.maskSecretJson(input as MatchResult); return "\"secret\":\"***\"" }
            8 -> { AppLogger.maskCodeJsonValue(input as MatchResult); return "\"code\":\"***\"" }
            9 -> { AppLogger.maskLoginCodeJson(input as MatchResult); return "\"loginCode\":\"***\"" }
            10 -> { AppLogger.maskTokenParam(input as MatchResult); return "token=***" }
            11 -> { AppLogger.maskTokenJson(input as MatchResult); return "\"token\":\"***\"" }
            12 -> return AppLogger.maskMatch(input as MatchResult)
            13 -> { AppLogger.maskPasswordParam(input as MatchResult); return "password=******" }
        }
        // Every kind outside 0 to 13 falls through to here, and the input must be a MatchResult
        // whose group 1 holds the element's inner HTML.
        val match = input as MatchResult
        // Keeps only the opening tag, so "<div style=\"left:10%\"><span>hi</span></div>" yields
        // "<div style=\"left:10%\">" and nested styles cannot leak into position or color.
        val rawTag = match.value.substringBefore('>') + ">"
        val style = extractAttribute(rawTag, "style")
        // Reads the style of the first span inside the element, or an empty string when there is
        // none; it is used only for font-size.
        val spanStyle = Regex("<span[^>]*style=[\"']([^\"']*)")
            .find(match.groupValues[1])?.groupValues?.getOrNull(1).orEmpty()
        val text = android.text.Html.fromHtml(match.groupValues[1], android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim()
        // Blank text gives null; otherwise left and top default to 0, width to 0.5 and size to 14
        // when their values are missing.
        return if (text.isBlank()) null else CardText(
            text = text,
            x = parsePercent(style, "left", 0f),
            y = parsePercent(style, "top", 0f),
            width = parsePercent(style, "width", 0.5f),
            color = runCatching {
                // Only a six-digit hex color at the start of the style or after a semicolon
                // counts; anything else falls back to black.
                val hex = Regex("""(?:^|;)\s*color\s*:\s*(#[A-Fa-f0-9]{6})""")
                    .find(style)?.groupValues?.getOrNull(1) ?: "#000000"
                // parseColor returns a signed ARGB Int, so masking the Long keeps it positive:
                // #FF0000 becomes 0xFFFF0000.
                android.graphics.Color.parseColor(hex).toLong() and 0xFFFFFFFFL
            }.getOrDefault(0xFF000000),
            size = Regex("""font-size:\s*([0-9.]+)px""").find(spanStyle)
                ?.groupValues?.getOrNull(1)?.toFloatOrNull() ?: 14f
        )
    }
}
