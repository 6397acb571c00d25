package app.charge

import android.text.Html
import app.api.ApiClient
import app.school.Bill
import app.school.MessageIOException
import app.school.ValueUtils
import java.time.YearMonth
import org.json.JSONException
import org.json.JSONObject

/** /berserker-search/statistics/turnover/count → app.school.BillSummary（income, expenses） */
suspend fun fetchTurnoverStatistics(client: ApiClient, month: YearMonth?): app.school.BillSummary {
    // With no month the range parameters are left out entirely; otherwise the range runs from day
    // 1 to the last day, e.g. 2024-02 gives 2024-02-01 to 2024-02-29.
    val params = if (month == null) emptyMap() else mapOf(
        "timeFrom" to month.atDay(1).toString(), "timeTo" to month.atEndOfMonth().toString(),
    )
    val data = (client.request("/berserker-search/statistics/turnover/count", params = params) as org.json.JSONObject).getJSONObject("data")
    return app.school.BillSummary(JsonValueParser.getLong(data, "income"), JsonValueParser.getLong(data, "expenses"))
}

/**
 * /berserker-search/search/personal/turnover。type 必须是 ValueUtils.billTypes 里的类型；
 * 每条流水的显示名称由 typeId、payName、商户、摘要推断。
 */
suspend fun fetchPersonalTurnover(client: ApiClient, page: Int, type: String, pageSize: Int): app.school.BillPage {
    // Fails fast with IllegalArgumentException for any type not listed in ValueUtils.billTypes,
    // before any request is made.
    require(type in ValueUtils.billTypes.map { it.typeName })
    // A blank type sends no "type" parameter at all; size and current are always sent.
    val params = mutableMapOf<String, String>().also { if (type.isNotBlank()) it["type"] = type } +
        mapOf("size" to "$pageSize", "current" to "$page")

    val data = (client.request("/berserker-search/search/personal/turnover", params = params) as org.json.JSONObject).getJSONObject("data")
    val records = JsonValueParser.getArray(data.optJSONArray("records")).map { billObject ->
        val merchant = optStringOrEmpty(billObject, "toMerchant")
        val typeFrom = optStringOrEmpty(billObject, "turnoverType").ifBlank { optStringOrEmpty(billObject, "consumeTypeName") }
        val tranCode = optStringOrEmpty(billObject, "tranCode")
        val resume = optStringOrEmpty(billObject, "resume")
        val typeId = optStringOrEmpty(billObject, "typeId")
        val payName = optStringOrEmpty(billObject, "payName")
        // Branch order matters: typeId 2, 3 and 5 win before any merchant or summary fallback, and
        // the bath rule needs all four fields to match.
        val converted = when {
            typeId == "2" -> if (payName.contains("微信")) "微信充值"
            else if (payName.contains("支付宝")) "支付宝充值"
            else if (payName.contains("银行")) "银行卡充值"
            else "校园卡充值"
            typeId == "3" -> "校园卡退款"
            typeId == "5" -> "补助入账"
            typeId == "1" && merchant.trim() == "宏图" &&
                    payName == "电子账户消费" && tranCode == "94" -> "洗浴消费"
            // 优先用商户名（去掉末尾的 _数字），否则用去掉支付方式后缀的摘要，再退到 payName
            else -> ValueUtils.sanitize(merchant).takeIf { it.isNotBlank() }?.replace(Regex("_[0-9]+$"), "")
                ?: ValueUtils.sanitize(resume).replace(
                    Regex("[-－](?:电子账户消费|扫码支付|微信支付缴费)$"),
                    ""
                ).ifBlank { ValueUtils.sanitize(payName).ifBlank { "校园卡消费" } }
        }
        // tranCode here is filled from "resume", not from the "tranCode" field used in the match
        // above.
        Bill(
            id = optStringOrEmpty(billObject, "orderId"),
            typeName = converted,
            transactionTime = optStringOrEmpty(billObject, "effectdateStr")
                .ifBlank { optStringOrEmpty(billObject, "jndatetimeStr") },
            amountFen = JsonValueParser.getLong(billObject, "tranamt"),
            typeId = optStringOrEmpty(billObject, "typeId"),
            typeFrom = typeFrom,
            merchant = merchant,
            payName = optStringOrEmpty(billObject, "payName"),
            numericBalance = JsonValueParser.getLong(billObject, "cardBalance"),
            payTypeName = optStringOrEmpty(billObject, "typeFrom"),
            tranCode = optStringOrEmpty(billObject, "resume"),
        )
    }
    // currentPage falls back to the requested page when "current" is absent; totalPages falls back
    // to 0.
    return app.school.BillPage(
        records = records,
        currentPage = data.optInt("current", page), totalPages = data.optInt("pages"),
        totalCount = JsonValueParser.getLong(data, "total"),
    )
}

/**
 * Treats a JSON null, a missing key and the literal string "null" alike, so callers only ever see
 * "" for an absent value.
 */
fun optStringOrEmpty(obj: JSONObject, key: String): String =
    if (obj.isNull(key)) "" else obj.optString(key).takeUnless { it == "null" }.orEmpty()

/**
 * /charge/feeitem/getThirdData。只支持校本部，level 取 0 到 4。
 */
suspend fun fetchThirdFeeItems(client: ApiClient, level: Int, region: Map<String, String>, monthly: Boolean): app.school.ElectricResult {
    // Rejected before any request: level outside 0..4, or a region whose campus is not 校本部.
    require(level in 0..<5)
    require(region["campus"] == "校本部")
    // Region entries are overridden by feeitemid, type and level when keys collide, since the
    // right-hand map wins in Kotlin map addition.
    val params = region + mapOf("feeitemid" to "408", "type" to (if (monthly) "IEC" else "select"), "level" to "$level")

    val root = client.request("/charge/feeitem/getThirdData", params, null) as org.json.JSONObject
    val map = root.getJSONObject("map")
    val showData = map.optJSONObject("showData")
    val items = JsonValueParser.getArray(map.optJSONArray("data")).map {
        app.school.ElectricOption(optStringOrEmpty(it, "value"), optStringOrEmpty(it, "name"))
    }.filter { it.id.isNotBlank() }
    return app.school.ElectricResult(
        items = items,
        showDataKeys = showData?.keys()?.asSequence()?.map { showData.optString(it) }?.toList().orEmpty(),
        customPrice = optStringOrEmpty(map, "customPrice").takeIf(String::isNotBlank),
        notPay = map.optBoolean("notPay"),
        tipInfo = optStringOrEmpty(map, "tipinfo").takeIf { tip ->
            // 过长或带链接、token 的提示不展示
            tip.isNotBlank() && tip.length <= 160 &&
                    !tip.contains("http") && !tip.contains("token", ignoreCase = true)
        }
            ?: "学校暂未返回可用数据，请稍后重试",
        minMoneyFen = parseAmountToFen(optStringOrEmpty(map, "minMoney")),
        chargeMoneyFen = parseAmountToFen(optStringOrEmpty(map, "money")),
    )
}

/** /charge/feeitem/singleFeeitem */
@Throws(JSONException::class, MessageIOException::class)
suspend fun fetchFeeItemDetail(client: ApiClient): app.school.ElectricRules {
    // Throws JSONException when the response has no "feeitem" object.
    val root = client.request("/charge/feeitem/singleFeeitem", params = mapOf("feeitemid" to "408")) as org.json.JSONObject
    val feeItem = root.getJSONObject("feeitem")
    return app.school.ElectricRules(
        unitPrice = optStringOrEmpty(feeItem, "price"),
        // 缺少 retain_money 时按 1 处理
        minAmountFen = parseAmountToFen(optStringOrEmpty(feeItem, "retain_money")) ?: 1L,
        maxAmountFen = parseAmountToFen(optStringOrEmpty(feeItem, "maxmoney"))
            ?: throw MessageIOException("学校未提供电费限额"),
        remark = Html.fromHtml(optStringOrEmpty(feeItem, "remark"), 0).toString().trim(),
    )
}
