/*
 * Exercises OrderQuery, ChargeApi and ElectricViewModel against a SchoolServer started before each
 * test, with SessionStore holding a token the server issued for student 3200. Each test seeds the
 * server with orders, cards or bills, then calls the data layer and checks the verdicts, errors
 * and totals. Because the view model loads asynchronously, await pumps the main looper until a
 * condition holds.
 */
package cn.torvera.app.school

import SchoolServer
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.charge.ChargeApi
import app.charge.OrderQuery
import app.network.ApiClient
import app.school.ElectricViewModel
import app.school.OrderStatus
import app.school.PendingOrder
import app.school.SessionStore
import app.school.UnauthorizedException
import cn.torvera.app.life.startSchool
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The school data layer against the stand-in school server. */
@RunWith(RobolectricTestRunner::class)
class SchoolApiTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: SchoolServer
    private lateinit var session: SessionStore

    @Before fun startServer() {
        server = startSchool()
        session = SessionStore(app)
        session.accessToken = server.issueToken("3200", "张三")
    }

    @After fun stopServer() = server.stop()

    @Test
    fun orderQueryVerdicts() = runBlocking {
        server.addOrder("3200", "A1", 1, "10.50")
        server.addOrder("3200", "B2", 2, "5.00")
        // B2 is added twice, so its query meets a duplicated order.
        server.addOrder("3200", "B2", 2, "5.00")
        val client = ApiClient(session)
        // 1050 fen agrees with A1's 10.50, giving PAID; 1000 fen disagrees and gives UNKNOWN.
        assertEquals(OrderStatus.PAID, OrderQuery.queryOrderStatus(client, PendingOrder("", 1050, "A1", "electric")))
        assertEquals(OrderStatus.UNKNOWN, OrderQuery.queryOrderStatus(client, PendingOrder("", 1000, "A1", "electric")))
        // The duplicated B2 reads UNKNOWN even though 500 fen agrees with its 5.00.
        assertEquals(OrderStatus.UNKNOWN, OrderQuery.queryOrderStatus(client, PendingOrder("", 500, "B2", "electric")))
        // Once the server has stopped the request cannot succeed, and the query still returns
        // UNKNOWN instead of throwing.
        server.stop()
        assertEquals(OrderStatus.UNKNOWN, OrderQuery.queryOrderStatus(client, PendingOrder("", 1050, "a b", "electric")))
    }

    @Test
    fun anExpiredTokenIsUnauthorized() {
        session.accessToken = "stale"
        // runBlocking sits inside the lambda so the suspend call's exception reaches assertThrows.
        assertThrows(UnauthorizedException::class.java) { runBlocking { ChargeApi.fetchCards(ApiClient(session)) } }
    }

    @Test
    fun theViewModelLoadsCardsThenBillsAndTheirTotals() {
        val month = YearMonth.now()
        server.addCard("3200", "1001", 8800, "校园卡", 0x2060C0)
        // Both bills are dated in the current month.
        server.addBill("3200", "o1", "$month-03 12:00:00", -300, "1", "一食堂", "电子账户消费", "2")
        server.addBill("3200", "o2", "$month-04 09:30:00", 5000, "2", "", "微信", "1")
        val vm = ElectricViewModel(app)
        await { vm.getAccounts().isNotEmpty() }
        assertEquals("1001", vm.findSelectedAccount()?.account)
        vm.refreshData(true)
        await { vm.isLoaded() }
        // o2 has a blank merchant and is listed as 微信充值, while o1 is listed under its merchant,
        // 一食堂.
        assertEquals(setOf("一食堂", "微信充值"), vm.pageItems.value.map { it.title }.toSet())
        assertEquals(5000L, vm.positiveTotal.value)
        // Totals are split by sign: 5000 comes in and 300 goes out, with the outgoing total
        // reported as a positive number.
        assertEquals(300L, vm.negativeTotal.value)
    }

    /**
     * Up to 200 rounds of idling the main looper and then sleeping 25 ms, about 5 s in all; the
     * idling runs work that has been posted to the main thread.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
