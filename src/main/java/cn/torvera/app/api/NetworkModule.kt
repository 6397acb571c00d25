package cn.torvera.app.api

import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.PrefsHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The life-account (qzxy) client. The host is not part of this source; the system property
 * torvera.life.url gives the base URL (a local stand-in in tests and the start driver).
 */
object NetworkModule {
    /** projectId → accountId of the logged-in life account. */
    var projectAccounts: Map<String, String> = emptyMap()

    /**
     * With torvera.life.url unset this is empty, and Retrofit rejects the resulting base URL "/"
     * when apiService is first used.
     */
    private val baseUrl: String get() = System.getProperty("torvera.life.url") ?: ""

    /**
     * Built once on first use, so the property must be set before then; later changes to it are
     * not seen.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(NetworkInterceptor())
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun restoreFromPrefs() {
        projectAccounts = PrefsHelper.getProjectAccounts()
    }

    /** The session fields the API wants in request bodies. */
    fun authFields(): Map<String, String> =
        mapOf("telephone" to PrefsHelper.getTelephone(), "loginCode" to PrefsHelper.getLoginCode())

    /** Adds the session as headers when logged in and writes request and answer to the log, masked. */
    @JvmStatic
    fun interceptRequest(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value of the same name already on the request.
        if (PrefsHelper.isLoggedIn()) authFields().forEach { (name, value) -> builder.header(name, value) }
        val request = builder.build()
        // A request without a body logs an empty string after the URL.
        val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() }.orEmpty()
        AppLogger.net("Life", "${request.method} ${request.url} $body")
        val response = chain.proceed(request)
        AppLogger.net("Life", "${response.code} ${request.url.encodedPath}")
        return response
    }
}
