/*
 * Runs one of three jobs chosen by mode. Its inputs are held untyped in first, second and receiver
 * and are cast back inside each branch. Mode 1 reads a saved JSON bill archive for an owner from
 * the repository's preferences. Mode 2 downloads an image from the campus card host and decodes it
 * at reduced resolution. Any other mode picks a default recharge amount once rules are known.
 * Failures in modes 1 and 2 give null, and the last mode always returns Unit.
 */
package app.card.fetch

import android.graphics.BitmapFactory
import app.charge.ChargeApi
import app.charge.JsonFields
import app.charge.JsonValueParser
import app.school.Bill
import app.school.BillArchive
import app.school.BillRepository
import app.school.RechargeRules
import app.school.RechargeValidator
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.json.JSONObject

class BackgroundJob(
    val mode: Int,
    var receiver: Any?,
    val first: Any?,
    val second: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope): Any? {
        when (mode) {
            1 -> {
                val repository = first as BillRepository
                val owner = second as String
                // runCatching is inline, so each return null inside it leaves run directly rather
                // than only the lambda.
                return runCatching {
                    // The archive is stored as one JSON string keyed by the owner itself, and a
                    // missing entry means there is no archive.
                    val stored = repository.prefs.getString(owner, null) ?: return null
                    val json = JSONObject(stored)
                    // An archive of any other version, or one whose owner field differs from the
                    // key, is treated as absent and is not parsed.
                    if (json.optInt("version") != 1 || json.optString("owner") != owner) {
                        return null
                    }
                    val records = JsonFields.objects(json.optJSONArray("records"))
                    val bills = records.map { record ->
                        Bill(
                            JsonValueParser.string(record, "id"),
                            JsonValueParser.string(record, "title"),
                            JsonValueParser.string(record, "time"),
                            JsonFields.number(record, "fen"),
                            JsonValueParser.string(record, "type"),
                            JsonValueParser.string(record, "typeName"),
                            JsonValueParser.string(record, "merchant"),
                            JsonValueParser.string(record, "payment"),
                            JsonFields.number(record, "balance"),
                            JsonValueParser.string(record, "direction"),
                            JsonValueParser.string(record, "description"),
                        )
                    }
                    // getLong throws on a missing or non-numeric savedAt, and runCatching turns
                    // that, like a malformed JSON string, into a null result.
                    BillArchive(bills, json.getLong("savedAt"))
                }.getOrNull()
            }
            2 -> {
                var url = first as String
                // The campus card host, or the stand-in the system property names (as ApiClient's base).
                val baseUrl = System.getProperty("torvera.school.url") ?: "https://ykt.ujs.edu.cn"
                val host = baseUrl.toHttpUrl()
                // A path such as /a.png is joined to the base URL, and any other string is parsed
                // as a full URL.
                if (url.startsWith('/')) {
                    url = baseUrl + url
                }
                val httpUrl = url.toHttpUrlOrNull()
                // Images are only fetched from the campus card host (its scheme and port) without credentials.
                if (httpUrl != null && httpUrl.scheme == host.scheme && httpUrl.host == host.host &&
                    httpUrl.port == host.port && httpUrl.username.isBlank() && httpUrl.password.isBlank()
                ) {
                    val api = second as ChargeApi
                    return runCatching {
                        val request = Request.Builder().url(httpUrl).build()
                        api.httpClient.newCall(request).execute().use { response ->
                            if (!response.isSuccessful) {
                                return@use null
                            }
                            val body = response.body
                            // contentLength is -1 when the server sends no length, so such bodies
                            // pass here and are bounded by the read loop instead.
                            if (body == null || body.contentLength() > 5000000L) {
                                return@use null
                            }
                            val bytes = response.body!!.byteStream().use { stream ->
                                val output = ByteArrayOutputStream()
                                val buffer = ByteArray(8192)
                                // The loop stops once more than 5,000,000 bytes are held, so at
                                // most one 8192-byte buffer is read past the limit before the size
                                // check below rejects the body.
                                while (output.size() <= 5000000) {
                                    val read = stream.read(buffer)
                                    if (read < 0) {
                                        break
                                    }
                                    output.write(buffer, 0, read)
                                }
                                output.toByteArray()
                            }
                            if (bytes.size > 5000000) {
                                return@use null
                            }
                            val bounds = BitmapFactory.Options()
                            // With inJustDecodeBounds set, only outWidth and outHeight are filled
                            // and no bitmap is allocated. If the bytes are not an image they stay
                            // -1, and the loop below keeps sampleSize at 1.
                            bounds.inJustDecodeBounds = true
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
                            // Halve the resolution until both sides fit within 1600 pixels.
                            var sampleSize = 1
                            // For 4000 by 3000 pixels, 4000 and then 2000 both exceed 1600, so
                            // sampleSize goes to 2 and then 4, giving about 1000 by 750.
                            while (bounds.outWidth / sampleSize > 1600 || bounds.outHeight / sampleSize > 1600) {
                                sampleSize *= 2
                            }
                            val options = BitmapFactory.Options()
                            options.inSampleSize = sampleSize
                            // The result of this decode, which may be null, becomes the value of
                            // use and so the result of the job.
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                        }
                    }.getOrNull()
                }
                // This is reached for an unparsable URL, another scheme, host or port, or a URL
                // carrying a username or password.
                return null
            }
            else -> {
                val shown = first as androidx.compose.runtime.MutableState<Boolean>
                // The branch runs only once rules exist and shown is false. Setting shown to true
                // afterwards keeps later runs from resetting selected.
                val rules = receiver as RechargeRules?
                if (rules != null && !shown.value) {
                    val selected = second as androidx.compose.runtime.MutableState<Long?>
                    // The first amount in PRESET_AMOUNTS order that isAmountAllowed accepts for
                    // these rules is chosen, or null when none is allowed.
                    selected.value = RechargeValidator.PRESET_AMOUNTS.firstOrNull { RechargeValidator.isAmountAllowed(it, rules) }
                    shown.value = true
                }
                return Unit
            }
        }
    }
}
