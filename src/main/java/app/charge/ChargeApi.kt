package app.charge

import android.text.Html
import app.network.ApiClient
import app.charge.AmountParser.parseAmountToFen
import app.school.Account
import app.school.CampusCard
import app.school.PaymentCode
import app.school.PaymentStatus
import app.school.PendingOrder
import app.school.RechargeRules
import app.school.SchoolConfig
import app.school.OrderStatus
import app.school.StudentIdentity
import app.card.fetch.userCardLoader
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import app.school.Bill
import app.school.MessageIOException
import app.school.ValueUtils
import java.time.YearMonth
import org.json.JSONException
import org.json.JSONObject

object ChargeApi {
/** /berserker-search/statistics/turnover/count → app.school.BillSummary（income, expenses） */
suspend fun fetchTurnoverStatistics(client: ApiClient, month: YearMonth?): app.school.BillSummary {
    // With no month the range parameters are left out entirely; otherwise the range runs from day
    // 1 to the last day, e.g. 2024-02 gives 2024-02-01 to 2024-02-29.
    val params = if (month == null) emptyMap() else mapOf(
        "timeFrom" to month.atDay(1).toString(), "timeTo" to month.atEndOfMonth().toString(),
    )
    val data = client.request("/berserker-search/statistics/turnover/count", params = params).getJSONObject("data")
    return app.school.BillSummary(JsonValueParser.getLong(data, "income"), JsonValueParser.getLong(data, "expenses"))
}

/**
 * /berserker-search/search/personal/turnover。type 必须是 ValueUtils.BillTypes 里的类型；
 * 每条流水的显示名称由 typeId、payName、商户、摘要推断。
 */
suspend fun fetchPersonalTurnover(client: ApiClient, page: Int, type: String, pageSize: Int): app.school.BillPage {
    // Fails fast with IllegalArgumentException for any type not listed in ValueUtils.BillTypes,
    // before any request is made.
    require(type in ValueUtils.BillTypes.map { it.id })
    // A blank type sends no "type" parameter at all; size and current are always sent.
    val params = mutableMapOf<String, String>().also { if (type.isNotBlank()) it["type"] = type } +
        mapOf("size" to "$pageSize", "current" to "$page")

    val data = client.request("/berserker-search/search/personal/turnover", params = params).getJSONObject("data")
    val records = JsonValueParser.getArray(data.optJSONArray("records")).map { billObject ->
        val merchant = optStringOrEmpty(billObject, "toMerchant")
        val typeName = optStringOrEmpty(billObject, "turnoverType").ifBlank { optStringOrEmpty(billObject, "consumeTypeName") }
        val tranCode = optStringOrEmpty(billObject, "tranCode")
        val resume = optStringOrEmpty(billObject, "resume")
        val typeId = optStringOrEmpty(billObject, "typeId")
        val payName = optStringOrEmpty(billObject, "payName")
        // Branch order matters: typeId 2, 3 and 5 win before any merchant or summary fallback, and
        // the bath rule needs all four fields to match.
        val title = when {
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
        // description is filled from "resume"; the "tranCode" field is only used in the match
        // above.
        Bill(
            id = optStringOrEmpty(billObject, "orderId"),
            title = title,
            time = optStringOrEmpty(billObject, "effectdateStr")
                .ifBlank { optStringOrEmpty(billObject, "jndatetimeStr") },
            fen = JsonValueParser.getLong(billObject, "tranamt"),
            type = optStringOrEmpty(billObject, "typeId"),
            typeName = typeName,
            merchant = merchant,
            payment = optStringOrEmpty(billObject, "payName"),
            balance = JsonValueParser.getLong(billObject, "cardBalance"),
            direction = optStringOrEmpty(billObject, "typeFrom"),
            description = optStringOrEmpty(billObject, "resume"),
        )
    }
    // page falls back to the requested page when "current" is absent; pages falls back
    // to 0.
    return app.school.BillPage(
        records = ArrayList(records),
        page = data.optInt("current", page), pages = data.optInt("pages"),
        total = JsonValueParser.getLong(data, "total"),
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
suspend fun fetchThirdFeeItems(client: ApiClient, level: Int, location: Map<String, String>, roomDetail: Boolean): app.school.ElectricResult {
    // Rejected before any request: level outside 0..4, or a location whose campus is not 校本部.
    require(level in 0..<5)
    require(location["campus"] == "校本部")
    // Location entries are overridden by feeitemid, type and level when keys collide, since the
    // right-hand map wins in Kotlin map addition.
    val params = location + mapOf("feeitemid" to "408", "type" to (if (roomDetail) "IEC" else "select"), "level" to "$level")

    val root = client.request("/charge/feeitem/getThirdData", params, null)
    val map = root.getJSONObject("map")
    val showData = map.optJSONObject("showData")
    val items = JsonValueParser.getArray(map.optJSONArray("data")).map {
        app.school.ElectricOption(optStringOrEmpty(it, "value"), optStringOrEmpty(it, "name"))
    }.filter { it.id.isNotBlank() }
    return app.school.ElectricResult(
        options = ArrayList(items),
        details = showData?.keys()?.asSequence()?.map { it to showData.optString(it) }?.toList().orEmpty(),
        price = optStringOrEmpty(map, "customPrice").takeIf(String::isNotBlank),
        blocked = map.optBoolean("notPay"),
        message = optStringOrEmpty(map, "tipinfo").takeIf { tip ->
            // 过长或带链接、token 的提示不展示
            tip.isNotBlank() && tip.length <= 160 &&
                    !tip.contains("http") && !tip.contains("token", ignoreCase = true)
        }
            ?: "学校暂未返回可用数据，请稍后重试",
        minFen = parseAmountToFen(optStringOrEmpty(map, "minMoney")),
        fixedFen = parseAmountToFen(optStringOrEmpty(map, "money")),
    )
}

/** /charge/feeitem/singleFeeitem */
@Throws(JSONException::class, MessageIOException::class)
suspend fun fetchFeeItemDetail(client: ApiClient): app.school.ElectricRules {
    // Throws JSONException when the response has no "feeitem" object.
    val root = client.request("/charge/feeitem/singleFeeitem", params = mapOf("feeitemid" to "408"))
    val feeItem = root.getJSONObject("feeitem")
    return app.school.ElectricRules(
        price = optStringOrEmpty(feeItem, "price"),
        // 缺少 retain_money 时按 1 处理
        minFen = parseAmountToFen(optStringOrEmpty(feeItem, "retain_money")) ?: 1L,
        maxFen = parseAmountToFen(optStringOrEmpty(feeItem, "maxmoney"))
            ?: throw MessageIOException("学校未提供电费限额"),
        notice = Html.fromHtml(optStringOrEmpty(feeItem, "remark"), 0).toString().trim(),
    )
}

    val httpClient = OkHttpClient()

    suspend fun queryOptions(client: ApiClient, level: Int, location: Map<String, String>, roomDetail: Boolean) =
        fetchThirdFeeItems(client, level, location, roomDetail)

    /** /berserker-app/ykt/tsm/queryCard: the signed-in user's cards and their sub-accounts. */
    suspend fun fetchCards(client: ApiClient): List<CampusCard> =
        JsonValueParser.getArray(client.request("/berserker-app/ykt/tsm/queryCard").getJSONObject("data").optJSONArray("card")).map {
            CampusCard(
                optStringOrEmpty(it, "account"), optStringOrEmpty(it, "cardname"), optStringOrEmpty(it, "name"),
                optStringOrEmpty(it, "sno"), JsonValueParser.getLong(it, "elec_accamt"), JsonValueParser.getLong(it, "unsettle_amount"),
                ArrayList(JsonValueParser.getArray(it.optJSONArray("accinfo")).map { account ->
                    Account(optStringOrEmpty(account, "type"), optStringOrEmpty(account, "name"), JsonValueParser.getLong(account, "balance"))
                }),
                it.optString("lostflag") == "1" || it.optString("freezeflag") == "1",
            )
        }

    /**
     * /berserker-app/ykt/tsm/batchGetBarCodeGet: the current payment code of [account] (the selected card by default),
     * paid from its sub-account [payacc]; it lasts [validSeconds] unless the school says otherwise.
     */
    suspend fun fetchPaymentCode(
        client: ApiClient,
        account: String = client.tokenSource.prefs.getString("selected_account", "").orEmpty(),
        payacc: String = "###", paytype: String = "1", validSeconds: Int = 60,
    ): PaymentCode {
        val data = client.request("/berserker-app/ykt/tsm/batchGetBarCodeGet", mapOf("account" to account, "payacc" to payacc, "paytype" to paytype)).getJSONObject("data")
        val code = JsonValueParser.toList(data.optJSONArray("barcode")).firstOrNull()?.toString().orEmpty()
        if (code.isBlank()) throw MessageIOException("学校暂未提供此卡的可用付款方式")
        return PaymentCode(code, data.optInt("validSeconds", validSeconds))
    }

    /**
     * /berserker-app/ykt/tsm/rechargeConfig: the account's recharge target type and code refresh, and the
     * amounts the school's recharge form takes (amountOptions in yuan, as the form reads them).
     */
    suspend fun fetchRechargeConfig(client: ApiClient): Pair<SchoolConfig, RechargeRules> {
        val data = client.request("/berserker-app/ykt/tsm/rechargeConfig").getJSONObject("data")
        val options = data.getJSONObject("amountOptions")
        return SchoolConfig(optStringOrEmpty(data, "accountType"), optStringOrEmpty(data, "accountName"), data.optInt("codeRefreshSeconds", 60)) to
            RechargeRules(
                // As the form reads them: a missing bound leaves that side open.
                parseAmountToFen(optStringOrEmpty(options, "minAmount")) ?: 1L,
                parseAmountToFen(optStringOrEmpty(options, "maxAmount")) ?: Long.MAX_VALUE,
                ArrayList(JsonValueParser.toList(options.optJSONArray("selectLayout")).mapNotNull { parseAmountToFen(it.toString()) }),
                options.optBoolean("isEnter"), options.optBoolean("onlyInt"),
            )
    }

    /** The payment code of the named account, as text. */
    suspend fun fetchPaymentCodeValue(client: ApiClient, account: String): String = fetchPaymentCode(client, account).value

    /** The electronic student card: user record and card face of [account]'s style. */
    suspend fun fetchAccountDetail(client: ApiClient, account: String): StudentIdentity =
        coroutineScope { userCardLoader(client, account)(this) }

    /** Asks the school about the pending order; a paid order's local record is cleared. */
    suspend fun confirmOrder(client: ApiClient, order: PendingOrder): PaymentStatus {
        val status = OrderQuery.queryOrderStatus(client, order)
        if (status == OrderStatus.PAID) client.tokenSource.clearPendingCheckout()
        return when (status) {
            OrderStatus.PAID -> PaymentStatus.PAID
            OrderStatus.AWAITING -> PaymentStatus.PENDING
            OrderStatus.TIMED_OUT -> PaymentStatus.EXPIRED
            OrderStatus.UNKNOWN -> PaymentStatus.ABNORMAL
        }
    }
}
