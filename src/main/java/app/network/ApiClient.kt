package app.network

import android.graphics.Bitmap
import app.card.fetch.BackgroundJob
import app.card.fetch.extractAttribute
import app.charge.ChargeApi
import app.school.CodeMethod
import app.school.PaymentCode
import app.school.SessionStore
import app.school.TokenSource
import app.school.requestSchoolJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The school REST client. Built from the session's token source for the app's own requests, or
 * from an order URL's id and token, which then go along as the extra credential of a query.
 */
class ApiClient private constructor(private val source: SessionStore?, val orderId: String, val extra: String?) {
    /**
     * The session client has an empty orderId and no extra credential.
     */
    constructor(tokenSource: TokenSource) : this(tokenSource, "", null)
    constructor(orderId: String, token: String) : this(null, orderId, token)

    /**
     * Throws IllegalStateException on a client built from order credentials.
     */
    val tokenSource: TokenSource get() = checkNotNull(source) { "order credentials carry no session" }
    val httpClient get() = ChargeApi.httpClient

    // The system property points the client at a stand-in server; the school's host otherwise.
    val baseUrl: String = System.getProperty("torvera.school.url") ?: "https://ykt.ujs.edu.cn"

    /**
     * The request runs on Dispatchers.IO, and path is appended to baseUrl with nothing between.
     * Here extra is the parameter, which shadows the property, so the order token goes along only
     * if the caller passes it.
     */
    suspend fun request(path: String, params: Map<String, String> = emptyMap(), extra: String? = null): JSONObject =
        withContext(Dispatchers.IO) { requestSchoolJson(extra, this@ApiClient, baseUrl + path, false, params) }

    /**
     * Returns null when the job returns null; any other result that is not a Bitmap throws
     * ClassCastException.
     */
    suspend fun loadBitmap(src: String): Bitmap? =
        withContext(Dispatchers.IO) { BackgroundJob(2, null, src, ChargeApi).run(this) as Bitmap? }

    /** The payment methods of the user's cards: each card's sub-accounts (accinfo), usable while the card is neither lost nor frozen. */
    suspend fun fetchPaymentMethods(): List<CodeMethod> = ChargeApi.fetchCards(this).flatMap { card ->
        card.accounts.map { CodeMethod(it.type, card.account, it.type, "1", it.name, !card.blocked) }
    }

    /** The current code of [method]; [refreshSeconds] is its life where the school gives none. */
    suspend fun fetchPaymentCode(method: CodeMethod, refreshSeconds: Int): PaymentCode =
        ChargeApi.fetchPaymentCode(this, method.account, method.payacc, method.paytype, refreshSeconds)

    /**
     * The photo is fetched from the src attribute of img.
     */
    suspend fun loadUserPhoto(img: String, user: JSONObject): Bitmap? = loadBitmap(extractAttribute(img, "src"))
}
