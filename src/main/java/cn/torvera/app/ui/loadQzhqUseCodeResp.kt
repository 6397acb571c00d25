/*
 * Fetches the logistics-zone bath code by passing the phone and login code straight to
 * QzhqNetwork.getUseCode.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.QzhqNetwork
import cn.torvera.app.model.QzhqResponse
import cn.torvera.app.model.QzhqUseCodeData

/**
 * 后勤专区：按手机号与登录码获取洗浴码。
 */
suspend fun loadQzhqUseCodeResp(phone: String, loginCode: String): QzhqResponse<QzhqUseCodeData> {
    return QzhqNetwork.getUseCode(phone, loginCode)
}
