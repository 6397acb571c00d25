/*
 * Asks the server for one pending order's status and trusts the answer only after the order id and
 * amount check out. Electric orders use the stored order id. Other kinds prefer the id and extra
 * credentials taken from their parsed checkout url. A mismatch or ambiguity returns UNKNOWN rather
 * than throwing. An unauthorized response is rethrown, and becomes a message exception when url
 * credentials were sent.
 */
package app.charge

import app.network.ApiClient
import app.school.MessageIOException
import app.school.OrderStatus
import app.school.PaymentUrlParser
import app.school.PendingOrder
import app.school.UnauthorizedException
import org.json.JSONObject
import java.util.regex.Pattern

object OrderQuery {
    suspend fun queryOrderStatus(client: ApiClient, pending: PendingOrder): OrderStatus {
        val isElectric = pending.kind == "electric"
        val url = if (isElectric) null else PaymentUrlParser.parseOrderUrl(pending.url)

        // 优先用 url 解析出的 orderId，其次用持久化的 orderId
        val orderId = url?.orderId ?: pending.orderId
        // An id outside this character set, or longer than 200 characters, is never sent, and the
        // status stays UNKNOWN.
        val valid = Pattern.compile("[A-Za-z0-9_-]{1,200}").matcher(orderId).matches()
        if (!valid) return OrderStatus.UNKNOWN

        // 带 url 凭证的查询未授权时，保留订单记录并给用户明确原因
        val json = try {
            client.request("/charge/order/personal_data", mapOf("orderid" to orderId), url?.extra)
        } catch (e: UnauthorizedException) {
            if (url != null) {
                throw MessageIOException("原订单查询凭证已失效，订单记录已保留")
            }
            throw e
        }
        val orders = JsonValueParser.toList(json.optJSONArray("orderList"))
            .map { it as JSONObject }
            .filter { ChargeApi.optStringOrEmpty(it, "orderid") == orderId }
        // Zero matches and several rows with the same id are both ambiguous, so neither is
        // trusted.
        if (orders.size != 1) return OrderStatus.UNKNOWN

        val order = orders.single()
        val statusValue = order.optInt("status", -1)
        val expectedFen = pending.fen
        val itemAmount = ChargeApi.optStringOrEmpty(order, "tranamt")
        // 没有金额就无法核对订单归属，不当作已支付
        if (expectedFen <= 0) return OrderStatus.UNKNOWN

        val parsedFen = AmountParser.parseAmountToFen(itemAmount)
        // The returned amount must convert to exactly the stored fen; "12.50" and "12.5" both give
        // 1250, while "12.505" fails the parser's pattern and yields null.
        if (parsedFen == null || parsedFen != expectedFen) return OrderStatus.UNKNOWN

        // Status codes 0 to 2 map to states; any other code, including the -1 default for a
        // missing field, is UNKNOWN.
        return when (statusValue) {
            0 -> OrderStatus.AWAITING
            1 -> OrderStatus.PAID
            2 -> OrderStatus.TIMED_OUT
            else -> OrderStatus.UNKNOWN
        }
    }
}
