package cn.torvera.app.utils

import cn.torvera.app.model.RecentDevice

import org.json.JSONObject

import support.JsonFields

/**
 * 单方法回调：实例只持有 [captured]，invoke 内按 [kind] 分发，
 * 设备判断逻辑仍集中在 [PrefsHelper]。
 */
@Suppress("UNCHECKED_CAST")
class PrefsCallback(
    @JvmField val kind: Int,
    @JvmField val captured: Any
) : (Any?) -> Any? {
    /**
     * Kind 0 compares two devices, kind 1 matches a string against a device, any other kind reads
     * the argument as a key from the captured JSON.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> PrefsHelper.isSameDevice(captured as RecentDevice, arg as RecentDevice)
        1 -> PrefsHelper.deviceMatches(captured as String, arg as RecentDevice)
        else -> {
            val json = captured as JSONObject
            val key = arg as String
            // Returns the key paired with its value.
            key to JsonFields.getString(json, key)
        }
    }
}
