/*
 * Keeps session data in encrypted shared preferences: an access token, a bill period looked up per
 * selected account, unified periods per owner, and a pending checkout record. Every write commits
 * synchronously, and check throws IllegalStateException if the commit returns false. The
 * preferences file is opened once in init with an AES256-GCM master key, and every accessor reads
 * through it.
 */
package app.school

import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SessionStore(context: ContextWrapper) {
    val prefs: SharedPreferences
    val preferences get() = prefs
    var accessToken: String
        get() {
        // A missing token reads as an empty string.
        return this.prefs.getString("access_token", "") ?: ""
    }

        set(token) {
        // Blank tokens, tokens over 16384 characters and tokens containing a newline throw
        // IllegalArgumentException. A leading lowercase "bearer " is stripped, so "bearer abc"
        // stores "abc", while "Bearer abc" is kept whole.
        require(!token.isBlank() && token.length <= 16384 && !token.contains('\n'))
        check(this.prefs.edit().putString("access_token", token.removePrefix("bearer ")).commit())
    }

    fun getBillPeriod(): String {
        // Two reads are made: the selected account chooses the key. For example, account "A1"
        // reads bill_period_A1, and no selection reads bill_period_.
        return this.prefs.getString("bill_period_" + (this.prefs.getString("selected_account", "") ?: ""), "") ?: ""
    }

    fun setUnifiedPeriod(owner: String, value: String) {
        check(this.prefs.edit().putString("unified_period_$owner", value).commit())
    }

    var pendingCheckout: String
        get() {
        return this.prefs.getString("pending_checkout", "") ?: ""
    }

        set(url) {
        check(this.prefs.edit().putString("pending_checkout", url).commit())
    }

    var pendingOrderId: String
        get() {
        return this.prefs.getString("pending_order_id", "") ?: ""
    }

        set(orderId) {
        check(this.prefs.edit().putString("pending_order_id", orderId).commit())
    }

    var pendingKind: String
        get() {
        // Defaults to "card" when no kind is saved.
        return this.prefs.getString("pending_kind", "card") ?: ""
    }

        set(kind) {
        check(this.prefs.edit().putString("pending_kind", kind).commit())
    }

    /**
     * Zero when no amount is saved.
     */
    val pendingOrderFen: Long get() = prefs.getLong("pending_fen", 0L)

    fun getPendingMode() = pendingKind

    fun clearPendingOrder() = clearPendingCheckout()

    fun clearPendingCheckout() {
        // All four pending keys, including pending_fen, are removed in a single commit.
        check(this.prefs.edit().remove("pending_checkout").remove("pending_fen").remove("pending_kind").remove("pending_order_id").commit())
    }

    init {
        val appContext = context.applicationContext
        val key = MasterKey.Builder(appContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        this.prefs = EncryptedSharedPreferences.create(appContext, "school_session", key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }
}
