/*
 * Rebuilds the pending order saved in the session and, when asked, checks with the server whether
 * it was paid. Loading rejects a blank checkout url, a non-positive amount, a malformed electric
 * order id and a non-electric url the parser cannot read, returning null for each. Confirmation
 * runs ChargeApi on the given dispatcher and turns its payment status into the screen's payment
 * state.
 */
package app.charge

import android.app.Activity
import app.network.ApiClient
import app.school.PaymentState
import app.school.PaymentStatus
import app.school.PaymentUrlParser
import app.school.PendingOrder
import app.school.SessionStore
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object PendingOrderLoader {
    fun loadPendingOrder(session: SessionStore): PendingOrder? {
        val prefs = session.prefs
        val url = session.pendingCheckout
        if (url.isBlank()) return null
        val fen = prefs.getLong("pending_fen", 0L)
        // A missing amount reads as 0 and is rejected, because the order query needs a positive
        // amount to match against.
        if (fen <= 0) return null
        if (session.pendingKind == "electric") {
            // Electric orders are checked by id, since their url is never parsed; every other kind
            // needs a url the parser accepts.
            if (!Pattern.compile("[A-Za-z0-9_-]{1,200}").matcher(session.pendingOrderId).matches()) return null
        } else if (PaymentUrlParser.parseOrderUrl(url) == null) {
            return null
        }
        return PendingOrder(url, fen, session.pendingOrderId, session.pendingKind)
    }

    /** Asks the school, off the main thread, whether [order] is paid. */
    suspend fun confirmPendingOrder(activity: Activity, session: SessionStore, order: PendingOrder, dispatcher: CoroutineDispatcher): PaymentState =
        when (withContext(dispatcher) { ChargeApi.confirmOrder(ApiClient(session), order) }) {
            // The when has no else, so it must name every PaymentStatus; ABNORMAL maps to UNKNOWN
            // rather than to an error.
            PaymentStatus.PAID -> PaymentState.PAID
            PaymentStatus.PENDING -> PaymentState.VERIFYING
            PaymentStatus.EXPIRED -> PaymentState.TIMED_OUT
            PaymentStatus.ABNORMAL -> PaymentState.UNKNOWN
        }
}
