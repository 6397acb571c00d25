package app.school

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.card.fetch.BackgroundJob
import app.charge.ChargeApi
import app.network.ApiClient
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** The bills of one account and whether they are all of them. */
data class BillRecords(val records: List<Bill>, val complete: Boolean)

/**
 * Only the application context is kept, so the repository holds no reference to a shorter-lived
 * component.
 */
class BillRepository(context: Application) {
    val appContext: Context = context.applicationContext
    val prefs: SharedPreferences by lazy { appContext.getSharedPreferences("bill_archive", Context.MODE_PRIVATE) }
    private val client by lazy { ApiClient(TokenSource(context)) }

    /**
     * The work runs on the IO dispatcher; the archive is read by BackgroundJob's mode 1.
     */
    suspend fun loadArchive(name: String): BillArchive? =
        withContext(Dispatchers.IO) { BackgroundJob(1, null, this@BillRepository, name).run(this) as BillArchive? }

    suspend fun save(name: String, archive: BillArchive) {
        val records = JSONArray(archive.records.filterIsInstance<Bill>().map {
            JSONObject().put("id", it.id).put("title", it.title).put("time", it.time).put("fen", it.fen).put("type", it.type)
                .put("typeName", it.typeName).put("merchant", it.merchant).put("payment", it.payment).put("balance", it.balance)
                .put("direction", it.direction).put("description", it.description)
        })
        val json = JSONObject().put("version", 1).put("owner", name).put("savedAt", archive.savedAt).put("records", records)
        withContext(Dispatchers.IO) { prefs.edit().putString(name, json.toString()).commit() }
    }

    /**
     * An archive saved within the last minute answers an unforced call; otherwise all pages are
     * fetched, 200 bills each and at most 10 pages, and a complete list is archived.
     */
    suspend fun fetchRecords(account: String, force: Boolean): BillRecords {
        val archive = loadArchive(account)
        if (!force && archive != null && System.currentTimeMillis() - archive.savedAt < 60_000L) {
            return BillRecords(archive.records.filterIsInstance<Bill>(), true)
        }
        val records = ArrayList<Bill>()
        var page = 1
        var pages: Int
        do {
            val result = ChargeApi.fetchPersonalTurnover(client, page, "", 200)
            records += result.records
            pages = result.pages
        } while (++page <= pages && page <= 10)
        val complete = page > pages
        if (complete) save(account, BillArchive(records, System.currentTimeMillis()))
        return BillRecords(records, complete)
    }

    suspend fun fetchMonthSummary(month: YearMonth?): FlowSummary = ChargeApi.fetchTurnoverStatistics(client, month)
}
