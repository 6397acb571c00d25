/*
 * Calls the rules directly, with no server: recharge amount checks, bill categories and totals,
 * time normalising, campus card URL decisions, dorm JSON round trips and fee-item argument checks.
 * The Robolectric runner supplies the org.json classes these rules use. bill builds a Bill in
 * which only the title, fen, type, direction and merchant vary.
 */
package cn.torvera.app.school

import app.charge.ChargeApi
import app.network.ApiClient
import app.school.Bill
import app.school.DormLocation
import app.school.ElectricOption
import app.school.RechargeRules
import app.school.RechargeValidator
import cn.torvera.app.campuscard.CampusCardNavigation
import cn.torvera.app.campuscard.CampusCardNavigation.Decision
import cn.torvera.app.model.CampusBillCategory
import cn.torvera.app.model.CampusBillLedger
import cn.torvera.app.model.UnifiedLedger
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The school rules the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class SchoolRulesTest {
    /**
     * The defaults give the ordinary spending bill the tests use; the recharge and income cases
     * pass direction 1.
     */
    private fun bill(title: String, fen: Long?, type: String = "1", direction: String = "2", merchant: String = "") =
        Bill("id", title, "2024-03-05 08:09:10", fen, type, "", merchant, "", null, direction, "")

    @Test
    fun rechargeAmountsFollowTheSchoolRules() {
        // With these rules 5000, a listed amount, passes, while 7000, inside 1000..20000 but not
        // listed, is refused.
        val rules = RechargeRules(1000, 20000, arrayListOf(1000L, 5000L), false, false)
        assertTrue(RechargeValidator.isAmountAllowed(5000, rules))
        assertFalse(RechargeValidator.isAmountAllowed(7000, rules))
        // With these rules 1100 (11 yuan) passes but 1050 (10.5 yuan) does not, so a
        // fractional-yuan amount is refused.
        assertFalse(RechargeValidator.isAmountAllowed(1050, RechargeRules(1000, 20000, arrayListOf<Long>(), true, true)))
        assertTrue(RechargeValidator.isAmountAllowed(1100, RechargeRules(1000, 20000, arrayListOf<Long>(), true, true)))
        assertFalse(RechargeValidator.isAmountAllowed(null, rules))
    }

    @Test
    fun campusBillsAreCategorisedSummedAndFiltered() {
        assertEquals(CampusBillCategory.FOOD, CampusBillLedger.category(bill("食堂消费", -300)))
        assertEquals(CampusBillCategory.BATH, CampusBillLedger.category(bill("洗浴消费", -200)))
        assertEquals(CampusBillCategory.RECHARGE, CampusBillLedger.category(bill("微信充值", 5000, type = "2", direction = "1")))
        // Expense sums the two spending bills, 300 + 200 = 500, and leaves out the 900 of income.
        assertEquals(500L, CampusBillLedger.expense(listOf(bill("a", -300), bill("b", -200), bill("c", 900, direction = "1"))))
        // A bill with type 9 and a blank direction makes the whole sum null rather than a partial
        // 300.
        assertNull(CampusBillLedger.expense(listOf(bill("a", -300), bill("b", -200, type = "9", direction = ""))))
        // select with null drops the bill whose merchant is 饮水机 and keeps the canteen bill.
        assertEquals(listOf("食堂消费"), CampusBillLedger.select(listOf(bill("食堂消费", -1), bill("x", -1, merchant = "饮水机")), null).map { it.title })
        // The leading space goes, slashes become dashes, T becomes a space and the fraction .5 is
        // dropped.
        assertEquals("2024-03-05 08:09:10", UnifiedLedger.normalizeTime(" 2024/03/05T08:09:10.5"))
    }

    @Test
    fun campusCardNavigationAsItsLiteralsStand() {
        // Plain http is blocked, and so is a URL that carries user info.
        assertEquals(Decision.Blocked, CampusCardNavigation.decide("http://ykt.ujs.edu.cn/"))
        assertEquals(Decision.Blocked, CampusCardNavigation.decide("https://u@ykt.ujs.edu.cn/"))
        // The allowed-host literals are blank, so the school's own pages are blocked too.
        assertEquals(Decision.Blocked, CampusCardNavigation.decide("https://ykt.ujs.edu.cn/plat/"))
    }

    @Test
    fun dormLocationsReadBackOnlyWhatFeeItemParserAccepts() {
        val dorm = DormLocation(ElectricOption("校本部", "校本部"), ElectricOption("1", "a"), ElectricOption("11", "b"), ElectricOption("111", "c"))
        val json = dorm.toJson()
        // The dorm JSON carries feeitem 408, and fromJson refuses 409 below.
        assertEquals("408", json.getString("feeitem"))
        // Filtering the key list by has() shows that all four levels are present.
        assertEquals(listOf("campus", "building", "floor", "room"), listOf("campus", "building", "floor", "room").filter { json.has(it) })
        assertEquals(mapOf("campus" to "校本部", "building" to "1", "floor" to "11", "room" to "111"), dorm.toMap())
        assertNull(DormLocation.fromJson(JSONObject().put("feeitem", "409")))
        // Each level comes back by its id and name; a blank id is refused.
        assertEquals(dorm, DormLocation.fromJson(json))
        assertNull(DormLocation.fromJson(dorm.copy(room = ElectricOption("", "c")).toJson()))
    }

    @Test
    fun feeItemQueriesOutsideTheMainCampusAreRefusedBeforeAnyRequest() {
        // Both calls throw IllegalArgumentException from their arguments alone: a level of 5, or a
        // campus other than 校本部.
        val client = ApiClient("A1", "t")
        assertThrows(IllegalArgumentException::class.java) { runBlocking { ChargeApi.fetchThirdFeeItems(client, 5, mapOf("campus" to "校本部"), false) } }
        assertThrows(IllegalArgumentException::class.java) { runBlocking { ChargeApi.fetchThirdFeeItems(client, 1, mapOf("campus" to "北校区"), false) } }
    }
}
