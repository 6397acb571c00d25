package cn.torvera.app.utils

import android.content.Context
import android.content.SharedPreferences
import cn.torvera.app.model.BathCode
import cn.torvera.app.model.RecentDevice
import org.json.JSONArray
import org.json.JSONObject

/**
 * App settings and the life / logistics account state, kept in one SharedPreferences file. Callers
 * use some values both as properties and as get/set functions, so both forms exist.
 */
@Suppress("UNCHECKED_CAST")
object PrefsHelper {
    private const val MAX_RECENT_DEVICES = 10
    private val DEVICE_FIELDS = listOf("displayName", "macAddress", "snCode", "emoji", "deviceType", "projectId")

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("torvera_prefs", Context.MODE_PRIVATE)
    }

    private fun string(key: String): String = prefs.getString(key, "") ?: ""

    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** ThemeMode name: "SYSTEM", "LIGHT" or "DARK". */
    var themeMode: String
        get() = prefs.getString("themeMode", "SYSTEM") ?: "SYSTEM"
        set(value) = put("themeMode", value)

    fun getTouchFeedback(): Boolean = prefs.getBoolean("touchFeedback", true)

    fun setTouchFeedback(enabled: Boolean) = prefs.edit().putBoolean("touchFeedback", enabled).apply()

    /** The first-run setup page was finished; until then the app opens on it. */
    var setupDone: Boolean
        get() = prefs.getBoolean("setupDone", false)
        set(value) = prefs.edit().putBoolean("setupDone", value).apply()

    // ---- life account ----

    fun getLoginCode(): String = string("loginCode")

    fun setLoginCode(code: String) = put("loginCode", code)

    fun getTelephone(): String = string("telephone")

    fun setTelephone(phone: String) = put("telephone", phone)

    fun isLoggedIn(): Boolean = getLoginCode().isNotBlank()

    /** Forgets the life account: session, use code and project accounts. Recent devices stay. */
    fun clearLifeAccount() {
        prefs.edit().remove("loginCode").remove("telephone").remove("useCode").remove("useCodeStatus")
            .remove("projectAccounts").apply()
    }

    fun getUseCode(): String = string("useCode")

    var useCode: String
        @JvmName("useCodeValue") get() = getUseCode()
        set(value) = put("useCode", value)

    fun getUseCodeStatus(): Boolean = prefs.getBoolean("useCodeStatus", false)

    var useCodeStatus: Boolean
        @JvmName("useCodeStatusValue") get() = getUseCodeStatus()
        set(value) = prefs.edit().putBoolean("useCodeStatus", value).apply()

    fun saveProjectAccounts(map: Map<String, String>) = put("projectAccounts", JSONObject(map).toString())

    fun getProjectAccounts(): Map<String, String> {
        val json = JSONObject(string("projectAccounts").ifEmpty { "{}" })
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    // ---- recent devices ----

    fun getRecentDevices(): List<RecentDevice> {
        val array = JSONArray(string("recentDevices").ifEmpty { "[]" })
        return (0 until array.length()).map { index ->
            val fields = DEVICE_FIELDS.associate(PrefsCallback(2, array.getJSONObject(index)) as (String) -> Pair<String, String?>)
            RecentDevice(
                fields["displayName"].orEmpty(), fields["macAddress"].orEmpty(), fields["snCode"].orEmpty(),
                fields["emoji"].orEmpty(), fields["deviceType"].orEmpty(), fields["projectId"]
            )
        }
    }

    /** Puts [device] first, dropping an older entry of the same device. */
    fun addRecentDevice(device: RecentDevice) =
        saveRecentDevices((listOf(device) + getRecentDevices().filterNot(PrefsCallback(0, device) as (RecentDevice) -> Boolean)).take(MAX_RECENT_DEVICES))

    /** Removes every entry whose snCode or MAC is [key]. */
    fun removeRecentDevice(key: String) =
        saveRecentDevices(getRecentDevices().filterNot(PrefsCallback(1, key) as (RecentDevice) -> Boolean))

    private fun saveRecentDevices(devices: List<RecentDevice>) {
        val array = JSONArray()
        devices.forEach { d ->
            array.put(
                JSONObject().put("displayName", d.displayName).put("macAddress", d.macAddress).put("snCode", d.snCode)
                    .put("emoji", d.emoji).put("deviceType", d.deviceType).put("projectId", d.projectId ?: JSONObject.NULL)
            )
        }
        put("recentDevices", array.toString())
    }

    fun isSameDevice(a: RecentDevice, b: RecentDevice): Boolean =
        a.snCode == b.snCode || (a.mac.isNotEmpty() && a.mac == b.mac)

    fun deviceMatches(key: String, device: RecentDevice): Boolean = key == device.snCode || key == device.mac

    // ---- logistics (Qzhq) account ----

    var qzhqPhone: String
        get() = string("qzhqPhone")
        set(value) = put("qzhqPhone", value)

    var qzhqLoginCode: String
        get() = string("qzhqLoginCode")
        set(value) = put("qzhqLoginCode", value)

    var qzhqProjectId: String
        get() = string("qzhqProjectId")
        set(value) = put("qzhqProjectId", value)

    fun getQzhqRandomCode(): String = string("qzhqRandomCode")

    fun setQzhqRandomCode(code: String) = put("qzhqRandomCode", code)

    var qzhqRandomCode: String
        @JvmName("qzhqRandomCodeValue") get() = getQzhqRandomCode()
        @JvmName("qzhqRandomCodeAssign") set(value) = setQzhqRandomCode(value)

    fun getQzhqStatus(): Int = prefs.getInt("qzhqStatus", 0)

    var qzhqStatus: Int
        @JvmName("qzhqStatusValue") get() = getQzhqStatus()
        set(value) = prefs.edit().putInt("qzhqStatus", value).apply()

    /** The bath prefix is kept per phone and project (BathCode.storageKey), else under one key. */
    private fun prefixKey(): String = BathCode.storageKey(qzhqPhone, qzhqProjectId) ?: "qzhqCustomCode"

    fun getQzhqCustomCode(): String = string(prefixKey())

    fun setQzhqCustomCode(prefix: String) = put(prefixKey(), prefix)

    /** Forgets the logistics session and its code; remembered prefixes stay on the device. */
    fun clearQzhqAccount() {
        prefs.edit().remove("qzhqPhone").remove("qzhqLoginCode").remove("qzhqProjectId").remove("qzhqRandomCode")
            .remove("qzhqStatus").apply()
    }
}
