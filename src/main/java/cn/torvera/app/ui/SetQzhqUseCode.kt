/*
 * Sets the 5-character bath-code prefix on the server, then fetches the server's code data for the
 * random suffix and forms the full code as prefix plus suffix. Server calls go through the
 * receiver's request wrapper. The set call must succeed before anything local changes. Once it
 * succeeds, the prefix is already saved, so a failed fetch does not undo it.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.QzhqNetwork
import cn.torvera.app.model.QzhqUseCodeData
import cn.torvera.app.utils.AccountRequests
import cn.torvera.app.utils.PrefsHelper

import java.util.concurrent.CancellationException

/** 设置 5 位洗澡码前缀，成功后重新获取随机位并保存 */
internal suspend fun AccountRequests.Request.setQzhqUseCode(
    model: MainViewModel,
    newCode5: String,
    phone: String,
    loginCode: String,
    onComplete: (success: Boolean, message: String) -> Unit
) {
    try {
        val setResp = request { QzhqNetwork.setUseCode(newCode5, phone, loginCode) }
        if (!setResp.isSuccess()) {
            val msg = setResp.message.ifEmpty { "设置失败" }
            model.setToastMessage(msg)
            onComplete(false, msg)
            return
        }
        PrefsHelper.setQzhqCustomCode(newCode5)
        model.setQzhqPrefix(newCode5)

        val dataResp = request { QzhqNetwork.getUseCode(phone, loginCode) }
        val resolved = dataResp.data
        if (dataResp.isSuccess() && resolved != null) {
            model.saveBathCode(resolved)
        }
        // Uses the stored random code when the fetch fails, returns no data, or returns a null or
        // empty random code. For example, prefix 12345 with stored 678 gives the full code
        // 12345678.
        val randomCode = if (dataResp.isSuccess() && resolved != null && !resolved.randomCode.isNullOrEmpty()) {
            resolved.randomCode!!
        } else {
            // 未取到新的随机位时沿用本地保存的值
            PrefsHelper.getQzhqRandomCode()
        }
        val fullCode = "$newCode5$randomCode"
        // Keeps the previous use-code status, or 1 when no data is held yet.
        model.setQzhqUseCodeData(
            QzhqUseCodeData(
                randomCode,
                model.qzhqUseCodeData?.useCodeStatus ?: 1
            )
        )
        PrefsHelper.setQzhqRandomCode(randomCode)

        model.setToastMessage("洗澡码修改成功：$fullCode")
        onComplete(true, "修改成功")
    } catch (e: CancellationException) {
        throw e
    }
    catch (e: Exception) {
        model.setToastMessage("网络连接异常，请重试")
        onComplete(false, "网络连接异常，请重试")
    }
}
