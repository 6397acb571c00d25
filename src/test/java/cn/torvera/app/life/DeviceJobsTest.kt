/*
 * Runs the device jobs through MainViewModel against Stubs.life: scanning a code to select a
 * device, starting and stopping an order, the bill or auto-close that follows, and the
 * recent-devices list. Each test takes a fresh logged-in view model from Stubs.lifeSession and
 * registers its own devices under unique serials. Each asynchronous step is awaited with
 * waitUntil, which advances the main looper until the view model's fields change.
 */
package cn.torvera.app.life

import cn.torvera.app.model.RecentDevice
import cn.torvera.app.ui.StopShowerTask
import cn.torvera.app.utils.PrefsHelper
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

/** J3–J6: scan, start, stop and auto-close, recent devices, through MainViewModel against the life stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    /**
     * Registers a device on the life server under a serial made unique by Stubs.phone(), with a
     * MAC derived from that serial, and returns the serial for scanning.
     */
    private fun device(name: String, sn: String = "SN-$name-${Stubs.phone()}", price: Double = 1.5, drinking: Boolean = false): String {
        Stubs.life.addDevice(sn, "MAC-$sn", name, "💧", null, drinking, price)
        return sn
    }

    @Test
    fun scanningSavesTheDeviceWithItsTypeAndOpensItsDetails() {
        val vm = Stubs.lifeSession()
        val types = mapOf(device("热水机") to "热水", device("冷热一体机") to "冷水", device("x", sn = "A,G,${Stubs.phone()}") to "冷水", device("直饮机") to "直饮水")
        // showDeviceDetail is cleared before each scan, so the wait sees this scan's detail page
        // and not the previous one.
        types.keys.forEach { sn ->
            vm.showDeviceDetail = false
            vm.onPaymentScanned(sn)
            waitUntil { vm.showDeviceDetail }
            assertEquals(sn, vm.selectedDevice!!.snCode)
        }
        // Recent devices come back newest first, so the saved types appear in reverse scan order.
        assertEquals(types.values.reversed(), vm.recentDevices.map { it.deviceType })
        // An unknown serial opens nothing and leaves a not-found toast.
        vm.onPaymentScanned("nothing")
        waitUntil { vm.toastMessage != null }
        assertEquals("未找到该设备", vm.toastMessage)
    }

    @Test
    fun startPollsForTheOrderAndStopReportsTheBill() {
        val phone = Stubs.phone()
        val vm = Stubs.lifeSession(phone)
        val busy = device("热水机")
        // The first device is marked busy on the server, so starting on it must end with the
        // device-in-use toast.
        Stubs.life.occupy(busy)
        vm.onPaymentScanned(busy)
        waitUntil { vm.selectedDevice != null }
        vm.startShower(phone)
        waitUntil { !vm.starting }
        assertEquals("设备使用中", vm.toastMessage)

        // Clearing the selection lets the wait below tell when the next scan has picked its
        // device.
        vm.selectedDevice = null
        vm.onPaymentScanned(device("热水机"))
        waitUntil { vm.selectedDevice != null }
        vm.startShower(phone)
        waitUntil { !vm.starting }
        // Exactly one order must be active, and it must be the current order.
        val order = vm.activeOrders.single()
        assertEquals(order.orderNo, vm.currentOrderNo)
        vm.stopOrder(order)
        waitUntil { vm.activeOrders.isEmpty() && vm.toastMessage?.startsWith("已停止") == true }
        // The default price of 1.5 shows as ¥1.50 in the stop message, and the current order is
        // cleared.
        assertEquals("已停止，本次消费 ¥1.50", vm.toastMessage)
        assertNull(vm.currentOrderNo)

        // A drinking machine priced 0.0 must stop with the no-charge message instead of a bill.
        vm.onPaymentScanned(device("教学楼饮水机", price = 0.0))
        waitUntil { vm.selectedDevice?.displayName == "教学楼饮水机" }
        vm.startShower(phone)
        waitUntil { !vm.starting }
        vm.stopOrder(vm.activeOrders.single())
        // The toast already holds the previous stop message, so the wait runs until the message
        // differs from it.
        waitUntil { vm.activeOrders.isEmpty() && vm.toastMessage != "已停止，本次消费 ¥1.50" }
        assertEquals("饮水机已关闭，本次无消费", vm.toastMessage)

        vm.selectedDevice = null
        // StopShowerTask runs directly with no device selected, a holder set to none and the
        // largest Long, and it must leave the device-closed message.
        runTest { StopShowerTask(vm, Ref.ObjectRef<String>().apply { element = "none" }, Long.MAX_VALUE, null).invoke(this) }
        assertEquals("出水设备已关闭", vm.toastMessage)
    }

    @Test
    fun aStopJustAfterTheStartLeavesNoFailure() {
        val phone = Stubs.phone()
        val vm = Stubs.lifeSession(phone)
        vm.onPaymentScanned(device("热水机"))
        waitUntil { vm.selectedDevice != null }
        vm.startShower(phone)
        // The stop comes as soon as the order appears, possibly while starting is still true, and
        // it must still end in a normal stop toast.
        waitUntil { vm.activeOrders.isNotEmpty() }
        vm.stopOrder(vm.activeOrders.single())
        waitUntil { !vm.starting && vm.toastMessage?.startsWith("已停止") == true }
    }

    @Test
    fun anOrderThatEndsOnItsOwnIsBilledAsConsumed() {
        val phone = Stubs.phone()
        val vm = Stubs.lifeSession(phone)
        val sn = device("热水机", price = 2.0)
        vm.onPaymentScanned(sn)
        waitUntil { vm.selectedDevice != null }
        vm.startShower(phone)
        waitUntil { !vm.starting }
        // The server ends the order by itself. refreshDeviceStatus must then report the consumed
        // amount, 2.0 from the price above, and the finished order's serial.
        Stubs.life.autoClose(sn)
        vm.refreshDeviceStatus(sn)
        waitUntil { vm.autoCloseConsumed != null }
        assertEquals(2.0, vm.autoCloseConsumed!!, 0.001)
        assertEquals(vm.finishedOrder!!.snCode, sn)
    }

    @Test
    fun recentDevicesKeepOneEntryPerDevice() {
        val vm = Stubs.lifeSession()
        val a = RecentDevice("A", "M1", "S1", "💧", "直饮水", "7")
        PrefsHelper.addRecentDevice(a)
        PrefsHelper.addRecentDevice(RecentDevice("B", "M2", "S2", "💧", "热水", null))
        // A copy of A with a new name and serial replaces A at the front and keeps project id 7,
        // so entries are not matched by name or serial.
        PrefsHelper.addRecentDevice(a.copy(displayName = "A2", snCode = "S9"))
        assertEquals(listOf("A2", "B"), PrefsHelper.getRecentDevices().map { it.displayName })
        assertEquals("7", PrefsHelper.getRecentDevices().first().projectId)
        // Removing through the view model also updates the view model's own recentDevices list.
        vm.removeRecentDevice(PrefsHelper.getRecentDevices().last())
        assertEquals(listOf("A2"), vm.recentDevices.map { it.displayName })
    }
}
