/*
 * Captures the status, phone and login code so that the Qzhq use-code status update can run later
 * as a no-argument suspend call.
 */
package cn.torvera.app.ui

import cn.torvera.app.api.QzhqNetwork
import cn.torvera.app.model.QzhqResponse

internal class QzhqStatusFetch(
    private val newStatus: Int,
    private val phone: String,
    private val loginCode: String,
) : suspend () -> QzhqResponse<Unit> {
    override suspend fun invoke(): QzhqResponse<Unit> =
        QzhqNetwork.updateUseCodeStatus(newStatus, phone, loginCode)
}
