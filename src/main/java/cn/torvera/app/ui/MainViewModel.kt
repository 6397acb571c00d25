/*
 * Holds Compose-observable state for the main screens and starts the network work that fills it:
 * wallet, dryer use code, devices and orders, bath code and app updates. Life-account and
 * bath-code requests go through two AccountRequests built on viewModelScope, each keyed by a
 * lambda listing that account's stored phone and login code. Device, order, login and update work
 * is launched directly on viewModelScope. Results land in mutableStateOf properties, and
 * user-facing outcomes go through toastMessage. A server message containing "重新登录" sets kickedOut.
 */
package cn.torvera.app.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.torvera.app.api.NetworkModule
import cn.torvera.app.api.getBillsSafe
import cn.torvera.app.api.queryUsingSafe
import cn.torvera.app.api.startDeviceSafe
import cn.torvera.app.api.stopOrderSafe
import cn.torvera.app.model.ActiveOrder
import cn.torvera.app.model.BathCode
import cn.torvera.app.model.DeviceInfo
import cn.torvera.app.model.QzhqUseCodeData
import cn.torvera.app.model.RecentDevice
import cn.torvera.app.model.UseCodeData
import cn.torvera.app.model.WalletData
import cn.torvera.app.utils.AccountRequests
import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.PrefsHelper
import cn.torvera.app.utils.UpdateDownloadProgress
import cn.torvera.app.utils.UpdateInfo
import cn.torvera.app.utils.UpdateManager
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * State and actions of the life account (devices, orders, dryer code, wallet) and the logistics
 * account (bath code). Work items live in their own files; this class starts them and holds what
 * they write. Requests of each account run under AccountRequests, so a changed account cancels them.
 */
class MainViewModel : ViewModel() {
    /**
     * The key lambda reads PrefsHelper each time it is invoked, so it reflects the credentials
     * stored at that moment, not those at construction.
     */
    private val lifeRequests = AccountRequests(viewModelScope) { listOf(PrefsHelper.getTelephone(), PrefsHelper.getLoginCode()) }
    /**
     * This is internal rather than private, so code elsewhere in the module can launch bath-code
     * requests on it.
     */
    internal val bathRequests = AccountRequests(viewModelScope) { listOf(PrefsHelper.qzhqPhone, PrefsHelper.qzhqLoginCode) }

    /**
     * The renamed JVM setter keeps the property's setter from clashing with setToastMessage below,
     * which has the same JVM signature. The same pattern repeats for the other properties paired
     * with set functions.
     */
    @set:JvmName("assignToastMessage")
    var toastMessage by mutableStateOf<String?>(null)

    fun setToastMessage(message: String?) {
        toastMessage = message
    }

    /** The server ended the life session; the UI asks to log in again. */
    @set:JvmName("assignKickedOut")
    var kickedOut by mutableStateOf(false)

    fun setKickedOut(value: Boolean) {
        kickedOut = value
    }

    /**
     * Uses a plain substring test. A null message, or one without "重新登录", leaves kickedOut
     * unchanged, so this never resets it to false.
     */
    fun checkKick(message: String?) {
        if (message?.contains("重新登录") == true) setKickedOut(true)
    }

    /**
     * Logs under tag "Life" with the exception, using the class's simple name when the message is
     * null, then applies the same kick test.
     */
    fun checkKickEx(e: Exception) {
        AppLogger.e("Life", e.message ?: e.javaClass.simpleName, e)
        checkKick(e.message)
    }

    // ---- life account ----

    var wallet by mutableStateOf<WalletData?>(null)

    /** After a life login: project accounts, dryer code, recent devices and wallet. */
    fun lifeAccountAuthenticated() {
        // Clears an earlier kick before anything loads. The project-account sync, the use code and
        // the wallet all go through lifeRequests, while recentDevices is read synchronously from
        // prefs.
        setKickedOut(false)
        lifeRequests.launch(ProjectAccountsSync())
        loadUseCode()
        recentDevices = PrefsHelper.getRecentDevices()
        refreshFeeData()
    }

    fun logout() {
        // Invalidates the life requests, then clears project accounts and life state.
        // recentDevices, remainTimes and kickedOut are left as they are.
        lifeRequests.invalidate()
        NetworkModule.projectAccounts = emptyMap()
        useCodeData = null
        wallet = null
        selectedDevice = null
        showDeviceDetail = false
        activeOrders = emptyList()
        currentOrderNo = null
    }

    /** Life wallet balance. */
    fun refreshFeeData() {
        lifeRequests.launch {
            try {
                val resp = request { refreshWalletResp() }
                // Only success with data replaces the wallet. Otherwise the old wallet stays and
                // the message is checked for a kick.
                if (resp.success && resp.data != null) wallet = resp.data else checkKick(resp.displayMessage)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                checkKickEx(e)
            }
        }
    }

    // ---- dryer use code ----

    var useCodeData by mutableStateOf<UseCodeData?>(null)
    var showDryerCodeModal by mutableStateOf(false)
    var candidateCode by mutableStateOf("")
    /**
     * The quota is set once per view model; neither opening the modal nor logout restores it.
     */
    var remainTimes by mutableStateOf(ROLL_QUOTA)
    var isRolling by mutableStateOf(false)

    fun loadUseCode() {
        lifeRequests.launch {
            try {
                val resp = request { loadUseCodeResp() }
                val data = resp.data
                if (resp.success && data != null) {
                    useCodeData = data
                    // Mirrors the code into prefs, storing a null code as empty. The status flag
                    // is true only when the server value is exactly 1.
                    PrefsHelper.useCode = data.useCode.orEmpty()
                    PrefsHelper.useCodeStatus = data.useCodeStatus == 1
                } else {
                    checkKick(resp.displayMessage)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                checkKickEx(e)
            }
        }
    }

    fun toggleUseCodeStatus(enabled: Boolean) {
        // The toggle runs as a task object under lifeRequests, so it shares their cancellation.
        lifeRequests.launch(UseCodeStatusToggle(enabled, this))
    }

    fun openDryerCodeModal() {
        // Clearing the candidate keeps confirm from applying a code rolled during an earlier
        // opening.
        candidateCode = ""
        showDryerCodeModal = true
    }

    fun closeDryerCodeModal() {
        showDryerCodeModal = false
    }

    /** Asks the server for a new code, at most ROLL_QUOTA times. */
    fun rollNewUseCode() {
        // isRolling rejects taps while a roll runs, and with remainTimes at 0 no further rolls
        // start. Example: after 20 successful rolls with ROLL_QUOTA 20, remainTimes is 0.
        if (isRolling || remainTimes <= 0) return
        isRolling = true
        lifeRequests.launch {
            try {
                val resp = request { rollNewUseCodeResp() }
                val code = resp.data?.useCode
                if (resp.success && !code.isNullOrEmpty()) {
                    candidateCode = code
                    // Only a success with a non-empty code uses up quota; failures leave
                    // remainTimes unchanged.
                    remainTimes--
                } else {
                    toastMessage = resp.displayMessage ?: "换码失败"
                    checkKick(resp.displayMessage)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                checkKickEx(e)
                toastMessage = "网络请求失败，请检查网络"
            } finally {
                // Runs on every exit, including cancellation, so the roll button cannot stay
                // locked.
                isRolling = false
            }
        }
    }

    fun confirmUseCandidateCode() {
        // ifEmpty { return } leaves the function when no candidate has been rolled.
        val code = candidateCode.ifEmpty { return }
        // Keeps the current status, defaulting to 1 when no data was loaded. No request is made
        // here; the code already came from the server's roll.
        useCodeData = UseCodeData(code, useCodeData?.useCodeStatus ?: 1)
        PrefsHelper.useCode = code
        closeDryerCodeModal()
        toastMessage = "已更换吹风机使用码"
    }

    // ---- devices and orders ----

    var recentDevices by mutableStateOf(PrefsHelper.getRecentDevices())
    var selectedDevice by mutableStateOf<DeviceInfo?>(null)
    var showDeviceDetail by mutableStateOf(false)
    var activeOrders by mutableStateOf<List<ActiveOrder>>(emptyList())
    var currentOrderNo by mutableStateOf<String?>(null)

    /** A start is being confirmed ("正在确认设备是否开启"). */
    var starting by mutableStateOf(false)

    /** An order that ended on its own; the UI shows "用水已完成" with autoCloseConsumed. */
    var finishedOrder by mutableStateOf<ActiveOrder?>(null)
    var autoCloseConsumed by mutableStateOf<Double?>(null)

    /**
     * Only a known current order number counts; a start still being confirmed does not.
     */
    fun isShowering(): Boolean = currentOrderNo != null

    /** A scanned device code. */
    fun onPaymentScanned(code: String) {
        viewModelScope.launch { scanBindTask(code) }
    }

    fun removeRecentDevice(device: RecentDevice) {
        // The list is re-read after removal so that state matches exactly what prefs hold.
        PrefsHelper.removeRecentDevice(device.snCode)
        recentDevices = PrefsHelper.getRecentDevices()
    }

    fun startRecentDevice(device: RecentDevice, phone: String) {
        viewModelScope.launch { StartRecentDeviceTask(device, this@MainViewModel, phone).run() }
    }

    fun startOrderDevice(order: ActiveOrder, phone: String) {
        viewModelScope.launch { StartOrderDeviceTask(order, this@MainViewModel, phone).run() }
    }

    fun startDeviceByMac(mac: String, phone: String) {
        viewModelScope.launch { StartDeviceByMacTask(mac, this@MainViewModel, phone).run() }
    }

    /**
     * Returns the common auth fields, plus accountId when projectAccounts has an entry for
     * projectId. A null or unknown id adds nothing. Example: with {"7" to "a1"} and projectId "7",
     * accountId=a1 is added.
     */
    private fun deviceAuth(projectId: String?): Map<String, String> =
        NetworkModule.authFields() + listOfNotNull(NetworkModule.projectAccounts[projectId]?.let { "accountId" to it })

    /** Starts the selected device, then polls until its order number shows up. */
    fun startShower(phone: String) {
        // Returns silently when no device is selected or a start is already running.
        val device = selectedDevice ?: return
        if (starting) return
        // The state is changed before launching, so a second tap is already rejected by the
        // starting check.
        showDeviceDetail = false
        currentOrderNo = null
        starting = true
        viewModelScope.launch {
            try {
                val devAuth = deviceAuth(device.projectId?.toString())
                // telephone is added only to the start call; the poll gets devAuth without it.
                val resp = NetworkModule.apiService.startDeviceSafe(device.snCode, devAuth + ("telephone" to phone))
                if (resp.success) {
                    // The toast appears only when the poll task reports false; a true result
                    // leaves any order number to the task.
                    if (!StartShowerPollTask(this@MainViewModel, device.snCode, devAuth).run()) toastMessage = "设备未能开启，请重试"
                } else {
                    toastMessage = resp.displayMessage ?: "开启设备失败"
                    checkKick(resp.displayMessage)
                }
            } catch (e: Exception) {
                checkKickEx(e)
                toastMessage = "网络连接失败，请重试"
            } finally {
                // starting is cleared on every path, so the next start is possible.
                starting = false
            }
        }
    }

    /**
     * Replaces any order for snCode with one carrying orderNo, appended at the end, and ignores an
     * empty orderNo. Mac and name come from selectedDevice when it is this device, else from the
     * old order, else are empty. The start time survives only for the same number. Example: old
     * order A at t0 updated with A keeps t0, while B starts now.
     */
    fun updateOrderNo(snCode: String, orderNo: String) {
        if (orderNo.isEmpty()) return
        val device = selectedDevice?.takeIf { it.snCode == snCode }
        val old = activeOrders.find { it.snCode == snCode }
        activeOrders = activeOrders.filterNot { it.snCode == snCode } + ActiveOrder(
            orderNo, snCode, device?.macAddress ?: old?.deviceMac.orEmpty(), device?.displayName ?: old?.deviceName.orEmpty(),
            old?.takeIf { it.orderNo == orderNo }?.startTime ?: System.currentTimeMillis()
        )
    }

    /** Reads the device's running order; an order of ours that is gone has closed on its own. */
    fun refreshDeviceStatus(snCode: String, projectId: String? = null) {
        viewModelScope.launch {
            try {
                val resp = NetworkModule.apiService.queryUsingSafe(snCode, deviceAuth(projectId))
                val orderNo = resp.data?.orderNo
                // Only success plus an order number counts as still running; a failure or missing
                // number falls through as "no running order".
                if (resp.success && orderNo != null) {
                    updateOrderNo(snCode, orderNo)
                    return@launch
                }
                checkKick(resp.displayMessage)
                // An order is closed only when this model tracks one for the device; otherwise
                // only the kick check runs.
                val gone = activeOrders.find { it.snCode == snCode } ?: return@launch
                activeOrders = activeOrders - gone
                if (currentOrderNo == gone.orderNo) currentOrderNo = null
                // Clearing the amount before setting finishedOrder keeps an earlier order's amount
                // from showing. onAutoCloseTask then gets the number and start time.
                autoCloseConsumed = null
                finishedOrder = gone
                onAutoCloseTask(gone.orderNo, gone.startTime)
            } catch (e: Exception) {
                checkKickEx(e)
            }
        }
    }

    fun stopOrder(order: ActiveOrder) {
        viewModelScope.launch {
            try {
                // Stopping sends only the common auth fields, without a project accountId.
                val resp = NetworkModule.apiService.stopOrderSafe(order.orderNo, NetworkModule.authFields())
                if (!resp.success) {
                    toastMessage = resp.displayMessage ?: "停止失败，请重试"
                    checkKick(resp.displayMessage)
                    return@launch
                }
                // Local removal happens only after the server accepts the stop; a refusal leaves
                // the order listed.
                activeOrders = activeOrders.filterNot { it.orderNo == order.orderNo }
                if (currentOrderNo == order.orderNo) currentOrderNo = null
                // StopShowerTask receives the order number in a mutable holder, along with the
                // start time and the order, and runs in this coroutine's scope.
                val orderNo = Ref.ObjectRef<String>().apply { element = order.orderNo }
                StopShowerTask(this@MainViewModel, orderNo, order.startTime, order).invoke(this)
            } catch (e: Exception) {
                checkKickEx(e)
                toastMessage = "网络连接失败，请重试"
            }
        }
    }

    /** Amount of the bill of [orderNo], else of the newest bill since [startTime]; null when none is found. */
    suspend fun queryLastBillAmount(orderNo: String, startTime: Long): Double? = try {
        // Prefers the bill whose orderId matches, else the first in the list. An empty list, a
        // non-numeric consumeMoney or any exception gives null. Example: with bills X and Y,
        // orderNo Y picks Y's amount, while orderNo Z picks X's.
        val bills = NetworkModule.apiService.getBillsSafe(startTime).data.orEmpty().map { it.actualBill }
        (bills.find { it.orderId == orderNo } ?: bills.firstOrNull())?.consumeMoney?.toDoubleOrNull()
    } catch (e: Exception) {
        checkKickEx(e)
        null
    }

    // ---- logistics account and bath code ----

    @set:JvmName("assignQzhqLoggedIn")
    var qzhqLoggedIn by mutableStateOf(PrefsHelper.qzhqLoginCode.isNotEmpty())

    fun setQzhqLoggedIn(value: Boolean) {
        qzhqLoggedIn = value
    }

    fun isQzhqLoggedIn(): Boolean = qzhqLoggedIn

    @set:JvmName("assignQzhqUseCodeData")
    var qzhqUseCodeData by mutableStateOf<QzhqUseCodeData?>(null)

    fun setQzhqUseCodeData(data: QzhqUseCodeData?) {
        qzhqUseCodeData = data
    }

    /** The remembered first five digits of the bath code. */
    @set:JvmName("assignQzhqPrefix")
    var qzhqPrefix by mutableStateOf(PrefsHelper.getQzhqCustomCode())

    fun setQzhqPrefix(prefix: String) {
        qzhqPrefix = prefix
    }

    /**
     * Set while a bath-code load runs.
     */
    var qzhqLoading by mutableStateOf(false)

    fun loginQzhq(phone: String, password: String, onComplete: (Boolean, String) -> Unit) {
        viewModelScope.launch { loginQzhqTask(phone, password, onComplete) }
    }

    fun smsLoginQzhq(phone: String, code: String, onComplete: (Boolean, String) -> Unit) {
        viewModelScope.launch { cn.torvera.app.ui.smsLoginQzhq(phone, code, this@MainViewModel, onComplete) }
    }

    fun sendQzhqSmsCode(phone: String, onComplete: (Boolean, String) -> Unit) {
        viewModelScope.launch { cn.torvera.app.ui.sendQzhqSmsCode(phone, this@MainViewModel, onComplete) }
    }

    fun loadQzhqUseCode() {
        // Credentials are read before launching, so the request uses those stored at call time.
        val phone = PrefsHelper.qzhqPhone
        val loginCode = PrefsHelper.qzhqLoginCode
        // The prefix is reloaded from prefs synchronously, before the request begins.
        qzhqLoading = true
        qzhqPrefix = PrefsHelper.getQzhqCustomCode()
        bathRequests.launch {
            try {
                val resp = request { loadQzhqUseCodeResp(phone, loginCode) }
                val data = resp.data
                // Bath responses use isSuccess and message rather than the life responses' success
                // and displayMessage. An empty message falls back to the default text.
                if (resp.isSuccess && data != null) saveBathCode(data) else toastMessage = resp.message.ifEmpty { "洗浴码获取失败" }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                toastMessage = "网络请求失败，请检查网络"
            } finally {
                // The loading flag is cleared on every path, cancellation included.
                qzhqLoading = false
            }
        }
    }

    /**
     * Stores the data in state and mirrors it to prefs, with a null random code stored as empty.
     */
    fun saveBathCode(data: QzhqUseCodeData) {
        qzhqUseCodeData = data
        PrefsHelper.setQzhqRandomCode(data.randomCode.orEmpty())
        PrefsHelper.qzhqStatus = data.useCodeStatus
    }

    /** Keeps an existing prefix on this device only; the server is not changed. */
    fun rememberQzhqPrefix(prefix: String) {
        // Prefixes that BathCode.isPrefix rejects are ignored without any message.
        if (!BathCode.isPrefix(prefix)) return
        PrefsHelper.setQzhqCustomCode(prefix)
        qzhqPrefix = prefix
    }

    /** Changes the prefix on the server; the server picks the last three digits. */
    fun changeQzhqUseCode(newCode5: String, onComplete: (Boolean, String) -> Unit) {
        // Credentials are captured at call time and passed to setQzhqUseCode along with this
        // model.
        val phone = PrefsHelper.qzhqPhone
        val loginCode = PrefsHelper.qzhqLoginCode
        bathRequests.launch { setQzhqUseCode(this@MainViewModel, newCode5, phone, loginCode, onComplete) }
    }

    fun toggleQzhqStatus(status: Int) {
        if (!isQzhqLoggedIn()) {
            toastMessage = "请先登录后勤专区"
            return
        }
        // The phone and login code are read at call time and handed to the toggle task.
        bathRequests.launch(QzhqStatusToggle(status, this, PrefsHelper.qzhqPhone, PrefsHelper.qzhqLoginCode))
    }

    fun logoutQzhq() {
        // Invalidates bath requests before clearing the stored account. The prefix is then
        // re-read, so it shows whatever clearQzhqAccount leaves in prefs.
        bathRequests.invalidate()
        PrefsHelper.clearQzhqAccount()
        qzhqLoggedIn = false
        qzhqUseCodeData = null
        qzhqPrefix = PrefsHelper.getQzhqCustomCode()
    }

    // ---- updates ----

    var updateInfo by mutableStateOf<UpdateInfo?>(null)
    var checkingUpdate by mutableStateOf(false)
    var showUpdateDialog by mutableStateOf(false)
    var updateError by mutableStateOf<String?>(null)
    var downloadingUpdate by mutableStateOf(false)
    var updateDownload by mutableStateOf(UpdateDownloadProgress())

    fun isCheckingUpdate(): Boolean = checkingUpdate

    /** Opens the update dialog when a newer release exists; a manual check also reports "none" or a failure. */
    fun checkUpdate(manual: Boolean) {
        // Only one check runs at a time; extra calls during a check return at once.
        if (checkingUpdate) return
        checkingUpdate = true
        viewModelScope.launch {
            try {
                val info = UpdateManager.checkUpdate()
                // A null info and "no update" are handled alike: the dialog stays closed, and only
                // a manual check reports "already latest".
                if (info != null && info.hasUpdate) {
                    updateInfo = info
                    updateError = null
                    showUpdateDialog = true
                } else if (manual) {
                    toastMessage = "已是最新版本"
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Automatic checks fail without any message.
                if (manual) toastMessage = "检查更新失败，请稍后重试"
            } finally {
                checkingUpdate = false
            }
        }
    }

    fun startDownloadUpdate(context: Context) {
        // Returns when no update info is known or a download is already marked as running.
        val info = updateInfo ?: return
        if (downloadingUpdate) return
        viewModelScope.launch { DownloadUpdateTask(this@MainViewModel, context, info).run() }
    }

    fun closeUpdateDialog() {
        showUpdateDialog = false
    }

    companion object {
        /** Times the dryer code may be re-rolled. */
        const val ROLL_QUOTA = 20

        /**
         * Matches an order by its number only.
         */
        @JvmStatic
        fun isSameOrder(orderNo: String, order: ActiveOrder): Boolean = order.orderNo == orderNo

        /**
         * Matches an order by device serial code only.
         */
        @JvmStatic
        fun isSameDevice(snCode: String, order: ActiveOrder): Boolean = order.snCode == snCode

        /** Keeps orders whose number is not in [hidden]. */
        @JvmStatic
        fun filterOrder(hidden: Set<*>, order: ActiveOrder): Boolean = order.orderNo !in hidden

        /** A download progress report of the update. */
        @JvmStatic
        fun onDownloadProgress(viewModel: MainViewModel, progress: UpdateDownloadProgress) {
            // Each report replaces the whole progress value.
            viewModel.updateDownload = progress
        }

        /**
         * Routes a message to the toast state through setToastMessage.
         */
        @JvmStatic
        fun handleMessage(viewModel: MainViewModel, message: String) = viewModel.setToastMessage(message)
    }
}
