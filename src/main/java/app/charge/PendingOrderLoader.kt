package app.charge

import app.school.PaymentUrlParser
import app.school.PendingOrder
import app.school.SessionStore
import java.util.regex.Pattern

object PendingOrderLoader {
    /**
     * Returns null unless the URL, a positive amount and, by kind, a valid id or parseable URL are
     * all present.
     */
    fun loadPendingOrder(session: SessionStore): PendingOrder? {
        val prefs = session.prefs
        val url = session.getPendingCheckout()
        if (url.isBlank()) return null
        val fen = prefs.getLong("pending_fen", 0L)
        if (fen <= 0) return null
        if (session.getPendingKind() == "electric") {
            // Electric orders are validated by id because they have no order URL.
            if (!Pattern.compile("[A-Za-z0-9_-]{1,200}").matcher(session.getPendingOrderId()).matches()) return null
        } else if (PaymentUrlParser.parseOrderUrl(url) == null) {
            return null
        }
        return PendingOrder(url, fen, session.getPendingOrderId(), session.getPendingKind())
    }
}
