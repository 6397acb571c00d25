/*
 * Holds the Compose state for a campus card's bills, recharge settings, dorm electricity picker
 * and payment code, and loads each in viewModelScope coroutines through ChargeApi, BillRepository
 * and ApiClient. Bill loads go through refreshData, which bumps requestId so that only the newest
 * fetch writes state; updatePagedRecords or startMonthLoad then fill the month's page and totals.
 * The dorm picker fills three option levels (buildings, floors, rooms) into optionLists and
 * selectedPath, and a level-4 query then gives the room detail. Most loads skip overlapping calls
 * through a loading flag that their finally block clears.
 */
package app.school

import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.charge.ChargeApi
import app.charge.FeeItemParser
import app.cache.NetworkException
import app.charge.JsonValueParser
import app.charge.PendingOrderLoader
import app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.time.YearMonth

class ElectricViewModel(app: Application) : AndroidViewModel(app) {
    val prefs = TokenSource(app)
    val repository = ApiClient(prefs)
    /**
     * Every bill fetched for lastAccount; pageItems is only the filtered, size-limited slice of
     * it.
     */
    private val recordList = mutableStateOf<List<Bill>>(emptyList())
    private val loaded = mutableStateOf(false)
    /**
     * Starts at the bill period saved in preferences, and selectAccount parses it again.
     */
    private val month = mutableStateOf(MonthParser.parseMonth(prefs.getBillPeriod()))
    /**
     * Account whose bills recordList holds. resetState empties it, so the next refreshData records
     * the account again.
     */
    private var lastAccount = ""
    /**
     * How many filtered bills go into pageItems; resetState puts it back to 30.
     */
    private var pageSize = 30
    /**
     * Passed to BillUtils.filterRecords for the page only; the month totals always filter with "".
     */
    private val directionFilter = mutableStateOf("")
    val pageItems = mutableStateOf<List<Bill>>(emptyList())
    /**
     * Null means the total is still loading or can't be known.
     */
    val positiveTotal = mutableStateOf<Long?>(null)
    val negativeTotal = mutableStateOf<Long?>(null)
    val hasMore = mutableStateOf(false)
    val pageLoading = mutableStateOf(false)
    val pageFailure = mutableStateOf<String?>(null)
    /**
     * Stays null until the bill list is complete, because a partial list would undercount.
     */
    val totalCount = mutableStateOf<Long?>(null)
    val refreshing = mutableStateOf(false)
    val emptyState = mutableStateOf(false)
    val monthList = mutableStateOf<List<YearMonth>>(listOf(YearMonth.now()))
    val lastError = mutableStateOf<String?>(null)
    /**
     * loadJob runs refreshData's fetch and refreshJob runs the month summary; resetState cancels
     * both.
     */
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Each coroutine keeps the id it started with and writes state only while that id is still
     * current.
     */
    private var requestId = 0
    private val dataSource = BillRepository(app)
    /**
     * Properties initialise in declaration order, so prefs is already set when loadFavorites reads
     * the account key here.
     */
    val favorites = mutableStateOf(loadFavorites())
    val startupEnabled = mutableStateOf(prefs.prefs.getBoolean("startup_code", false))
    val brightEnabled = mutableStateOf(prefs.prefs.getBoolean("bright_code", false))
    /**
     * True once a non-blank access token is stored; every loader here checks it first.
     */
    val accountSelected = mutableStateOf(prefs.accessToken.isNotBlank())
    val needsUpdate = mutableStateOf(false)
    private val cardsLoading = mutableStateOf(false)
    private val chosenCode = mutableStateOf<String?>(null)
    val statusMessage = mutableStateOf<String?>(null)
    val accounts = mutableStateOf<List<CampusCard>>(emptyList())
    val accountInfo = mutableStateOf<SchoolConfig?>(null)
    val rechargeRules = mutableStateOf<RechargeRules?>(null)
    val selectedAccount = mutableStateOf(prefs.prefs.getString("selected_account", "") ?: "")
    val lastRefreshMillis = mutableStateOf(0L)
    val codeMethods = mutableStateOf<List<CodeMethod>>(emptyList())
    /**
     * Time of the last complete bill fetch; a non-forced refreshData within 60 s of it only
     * re-filters.
     */
    private var lastLoadTime = 0L
    val selectedMethodId = mutableStateOf("")
    val paymentCode = mutableStateOf<PaymentCode?>(null)
    var pollJob: Job? = null
    val secondsLeft = mutableStateOf(0)
    val busy = mutableStateOf(false)
    /**
     * Measured with SystemClock.elapsedRealtime, so wall-clock changes don't affect pollSession's
     * 5 s throttle.
     */
    private var lastPollTime = 0L
    val feeRules = mutableStateOf<ElectricRules?>(null)
    /**
     * Read once from the token when the view model is built.
     */
    var currentAccount = prefs.accessToken
    val codeLoading = mutableStateOf(false)
    var initialized = true
    /**
     * clearSelection increments it, and RefreshPaymentJob receives the value that was current at
     * launch.
     */
    var version = 0L
    var autoRefreshEnabled = false
    private var reloadJob: Job? = null
    var optionsLoaded = false
    val dormLoading = mutableStateOf(false)
    val electricError = mutableStateOf<String?>(null)
    val codeMessage = mutableStateOf<String?>(null)
    val billStatus = mutableStateOf<Any?>(null)
    val syncing = mutableStateOf(false)
    val paymentError = mutableStateOf<String?>(null)
    val accountDetail = mutableStateOf<AccountDetail?>(null)
    val detailLoading = mutableStateOf(false)
    val detailError = mutableStateOf<String?>(null)
    /**
     * Index 0 holds buildings, 1 floors and 2 rooms, matching the three slots of selectedPath.
     */
    private val optionLists = mutableStateOf<List<List<ElectricOption>>>(List(3) { emptyList() })
    val selectedPath = mutableStateOf<List<ElectricOption?>>(List(3) { null })
    val detail = mutableStateOf<OptionResult?>(null)

    /**
     * Runs after every property above is set, so the card load starts at once whenever a token is
     * stored.
     */
    init {
        if (isAccountSelected()) {
            loadStartupData()
        }
    }

    /**
     * A LoginExpiredException also sets needsUpdate, which then stops reloadCurrent and onResume's
     * auto reload.
     */
    fun errorMessage(e: Exception, fallback: String): String {
        if (e is LoginExpiredException) {
            setNeedsUpdate(true)
            return "请更新学校登录"
        }
        // A NetworkException's own message wins when present; any other exception, or one with a
        // null message, gets the caller's fallback.
        if (e is NetworkException) {
            val message = e.message
            if (message != null) {
                return message
            }
        }
        return fallback
    }

    // Re-checks a saved dorm location level by level before loading its detail.
    private suspend fun loadDormDetail(location: DormLocation) {
        // A failed require throws IllegalArgumentException, which showDetail catches and shows
        // through errorMessage.
        require(DormValidator.isValid(location))
        val building = location.region
        // Buildings come from the list loadRooms already loaded, not from a new query. If it never
        // ran, the list is empty and the area check fails.
        val buildings = getOptionLists()[0]
        if (buildings.none { it.id == building.id }) {
            throw NetworkException("常用宿舍区域已变更，请重新选择")
        }
        // Level 2 is queried with the campus and the saved building id, giving that building's
        // floors.
        val floors = ChargeApi.queryOptions(
            repository,
            2,
            mapOf("campus" to "校本部", "building" to building.id),
            false
        ).options
        if (floors.none { it.id == location.building.id }) {
            throw NetworkException("常用宿舍楼栋已变更，请重新选择")
        }
        val rooms = ChargeApi.queryOptions(
            repository,
            3,
            mapOf("campus" to "校本部", "building" to location.region.id, "floor" to location.building.id),
            false
        ).options
        if (rooms.none { it.id == location.room.id }) {
            throw NetworkException("常用宿舍房间已变更，请重新选择")
        }
        // Lists and path are written only after all three checks pass. A failure leaves the picker
        // as showDetail cleared it.
        setOptionLists(listOf(buildings, floors, rooms))
        // These first calls can't throw, because the none checks above have already proved that
        // each id is present.
        setSelectedPath(
            listOf(
                buildings.first { it.id == location.region.id },
                floors.first { it.id == location.building.id },
                rooms.first { it.id == location.room.id }
            )
        )
        // The room's detail comes from a level-4 query with the full location map.
        setDetail(ChargeApi.queryOptions(repository, 4, location.toMap(), true))
    }

    /**
     * Loads the cards and the recharge config in turn, then refreshes bills. A failure at any step
     * skips the steps after it.
     */
    fun loadStartupData() {
        // cardsLoading stops overlapping card loads. With a blank token there is nothing to
        // load.
        if (cardsLoading.value || prefs.accessToken.isBlank()) return
        cardsLoading.value = true
        viewModelScope.launch {
            try {
                accounts.value = ChargeApi.fetchCards(repository)
                // The recharge page's targets and amounts, as the school's recharge form gives them.
                val (info, rules) = ChargeApi.fetchRechargeConfig(repository)
                accountInfo.value = info
                rechargeRules.value = rules
                // Set only on success; onResume reloads once this is over 60 s old.
                lastRefreshMillis.value = System.currentTimeMillis()
                // The shown card's bills load with the cards, as a refresh would.
                refreshData(false)
            } catch (e: Exception) {
                statusMessage.value = errorMessage(e, e.message.orEmpty())
            } finally {
                setCardsLoading(false)
            }
        }
    }

    /**
     * Clears every bill-related state, but keeps the selected month and the direction filter.
     */
    fun resetState() {
        loadJob?.cancel()
        refreshJob?.cancel()
        // Bumping the id makes any fetch still running drop its result and leave the flags alone
        // when it ends.
        requestId++
        recordList.value = emptyList()
        loaded.value = false
        lastAccount = ""
        lastLoadTime = 0L
        pageSize = 30
        pageItems.value = emptyList()
        totalCount.value = null
        positiveTotal.value = null
        negativeTotal.value = null
        emptyState.value = false
        refreshing.value = false
        pageLoading.value = false
        lastError.value = null
        pageFailure.value = null
        // Back to the current month only, until the next bill list supplies more months.
        monthList.value = listOf(YearMonth.now())
    }

    fun getFavorites() = favorites.value
    fun isAccountSelected() = accountSelected.value
    fun isNeedsUpdate() = needsUpdate.value
    fun getRecords() = recordList.value
    fun getSelectedMonth() = month.value
    fun isLoaded() = loaded.value
    fun getAccounts() = accounts.value
    fun isDormLoading() = dormLoading.value
    fun getOptionLists() = optionLists.value

    /**
     * Falls back to the first card when the saved account isn't among the cards; null when there
     * are no cards.
     */
    fun findSelectedAccount(): CampusCard? =
        getAccounts().firstOrNull { it.account == selectedAccount.value } ?: getAccounts().firstOrNull()

    /**
     * The three steps are independent: the payment-code reload, the card reload and the
     * pending-order check each test their own conditions.
     */
    fun onResume() {
        initialized = true
        if (autoRefreshEnabled && accountSelected.value && !needsUpdate.value) {
            reloadCurrent()
        }
        // Cards and config are refetched only when the last good load is over a minute old.
        if (accountSelected.value && System.currentTimeMillis() - lastRefreshMillis.value > 60000L) {
            loadStartupData()
        }
        pollSession()
    }

    /**
     * The key carries the saved account, the same key loadFavorites reads, so each account keeps
     * its own list.
     */
    fun saveFavorites() {
        val arr = JSONArray()
        favorites.value.forEach { arr.put(it.toJson()) }
        prefs.prefs.edit().putString("electric_favorites_${prefs.prefs.getString("selected_account", "") ?: ""}", arr.toString()).apply()
    }

    /**
     * Saves the account first so that the loadFavorites call below reads the new account's key.
     * Payment code, bills, picker and detail are then cleared.
     */
    fun selectAccount(account: String) {
        selectedAccount.value = account
        prefs.prefs.edit().putString("selected_account", account).apply()
        clearSelection()
        codeMethods.value = emptyList()
        accountDetail.value = null
        resetState()
        month.value = MonthParser.parseMonth(prefs.getBillPeriod())
        favorites.value = loadFavorites()
        optionsLoaded = false
        selectedPath.value = listOf(null, null, null)
        detail.value = null
    }

    /**
     * The boolean alone picks the status message. Cards are then reloaded and bills
     * force-refreshed so the payment shows up.
     */
    fun onPaymentResult(kind: String, confirmed: Boolean) {
        statusMessage.value = when (if (confirmed) PaymentStatus.PAID else PaymentStatus.PENDING) {
            PaymentStatus.PAID -> "学校确认支付成功"
            PaymentStatus.PENDING -> "尚未确认支付，原订单已保留"
            PaymentStatus.EXPIRED -> "订单已超时，付款状态仍需核对"
            PaymentStatus.ABNORMAL -> "暂未查到可确认的支付结果，原订单已保留"
        }
        loadStartupData()
        refreshData(true)
        // After an electricity payment, the chosen room's detail is reloaded; with no full
        // selection, the first picker level loads again.
        if (kind == "electric") {
            val dorm = buildRoomSelection()
            if (dorm != null) {
                showDetail(dorm)
            } else {
                optionsLoaded = false
                loadRooms()
            }
        }
    }

    fun setPageLoading(loading: Boolean) {
        pageLoading.value = loading
    }

    private fun clearRefreshing() {
        refreshing.value = false
    }

    fun setCardsLoading(loading: Boolean) {
        cardsLoading.value = loading
    }

    fun setPaymentCode(code: PaymentCode?) {
        paymentCode.value = code
    }

    fun setCodeLoading(value: Boolean) {
        codeLoading.value = value
    }

    fun setSecondsLeft(value: Int) {
        secondsLeft.value = value
    }

    fun setDormLoading(value: Boolean) {
        dormLoading.value = value
    }

    private fun clearEmptyState() {
        emptyState.value = false
    }

    fun setElectricError(value: String?) {
        electricError.value = value
    }

    fun setOptionLists(lists: List<List<ElectricOption>>) {
        optionLists.value = lists
    }

    fun setDetail(value: OptionResult?) {
        detail.value = value
    }

    fun setSelectedPath(path: List<ElectricOption?>) {
        selectedPath.value = path
    }

    fun setChosenCode(code: String?) {
        chosenCode.value = code
    }

    fun setDetailLoading(value: Boolean) {
        detailLoading.value = value
    }

    fun setNeedsUpdate(value: Boolean) {
        needsUpdate.value = value
    }

    fun setBusy(value: Boolean) {
        busy.value = value
    }

    fun setSyncing(value: Boolean) {
        syncing.value = value
    }

    /**
     * Worked case: after a complete fetch at 0 s, a non-forced call at 30 s only re-filters, while
     * one at 70 s fetches again. A forced call always fetches.
     */
    fun refreshData(force: Boolean) {
        val account = findSelectedAccount()?.account ?: return
        if (!accountSelected.value || account.isBlank()) return
        // A forced call cancels a fetch already running; a plain call leaves it and returns.
        if (loadJob?.isActive == true) if (force) loadJob?.cancel() else return
        // A different account than last time wipes the old account's bills before loading.
        if (account != lastAccount) {
            resetState()
            lastAccount = account
        }
        if (!force && loaded.value && System.currentTimeMillis() - lastLoadTime < 60000L) {
            updatePagedRecords()
            return
        }
        val id = ++requestId
        refreshing.value = true
        // The full-page empty state shows only while there are no bills yet to display.
        emptyState.value = recordList.value.isEmpty()
        lastError.value = null
        loadJob = viewModelScope.launch {
            try {
                val result = dataSource.fetchRecords(account, force)
                if (id != requestId) return@launch
                recordList.value = result.records
                // An incomplete result is shown but not marked loaded, so the next call fetches
                // again and the server supplies the month totals.
                loaded.value = result.complete
                if (result.complete) {
                    lastLoadTime = System.currentTimeMillis()
                }
                updatePagedRecords()
                if (!result.complete) {
                    startMonthLoad()
                }
            } catch (e: Exception) {
                // An error from a superseded request is dropped.
                if (id == requestId) lastError.value = errorMessage(e, e.message.orEmpty())
            } finally {
                if (id == requestId) {
                    clearRefreshing()
                    clearEmptyState()
                }
            }
        }
    }

    /**
     * Clears the shown detail and path before loading, so the old room isn't shown while the new
     * one loads.
     */
    fun showDetail(dorm: DormLocation) {
        // dormLoading is the in-progress flag, so a second request is ignored while one is
        // running.
        if (dormLoading.value) return
        dormLoading.value = true
        electricError.value = null
        detail.value = null
        selectedPath.value = listOf(null, null, null)
        viewModelScope.launch {
            try {
                loadDormDetail(dorm)
            } catch (e: Exception) {
                setElectricError(errorMessage(e, e.message.orEmpty()))
            } finally {
                setDormLoading(false)
            }
        }
    }

    /**
     * Reuses the current requestId without bumping it, so resetState or a newer refreshData makes
     * this summary's result go unused.
     */
    private fun startMonthLoad() {
        refreshJob?.cancel()
        // The month is captured at launch; changing month later doesn't change which summary this
        // job writes.
        val targetMonth = month.value
        val id = requestId
        positiveTotal.value = null
        negativeTotal.value = null
        pageLoading.value = true
        pageFailure.value = null
        refreshJob = viewModelScope.launch {
            try {
                val summary = dataSource.fetchMonthSummary(targetMonth)
                if (id != requestId) return@launch
                positiveTotal.value = summary.income
                negativeTotal.value = summary.expenses
            } catch (e: Exception) {
                if (id == requestId) pageFailure.value = errorMessage(e, e.message.orEmpty())
            } finally {
                if (id == requestId) setPageLoading(false)
            }
        }
    }

    /**
     * Skips the check before the first resume, with no selected account, or while a check is
     * running.
     */
    fun pollSession() {
        if (!initialized || !accountSelected.value || pollJob?.isActive == true) return
        if (SystemClock.elapsedRealtime() - lastPollTime < 5000L) return
        // Without a saved pending order there is nothing to confirm, and lastPollTime stays
        // unchanged.
        val order = PendingOrderLoader.loadPendingOrder(prefs) ?: return
        lastPollTime = SystemClock.elapsedRealtime()
        setBusy(true)
        pollJob = viewModelScope.launch {
            try {
                // Once the school confirms the order, bills are refreshed with force so the
                // payment appears.
                ChargeApi.confirmOrder(repository, order)
                refreshData(true)
            } catch (e: Exception) {
                statusMessage.value = errorMessage(e, e.message.orEmpty())
            } finally {
                setBusy(false)
            }
        }
    }

    /** Asks the school again about the saved unfinished order. */
    fun resumePendingOrder() = pollSession()

    /** The running order check, as the composition's dispose cancels it. */
    val job get() = pollJob

    /** Logging out of the school also drops the bills archived on this device. */
    fun forgetBills() = viewModelScope.launch { withContext(Dispatchers.IO) { dataSource.prefs.edit().clear().commit() } }

    /** Stops the payment code's refresh when the UI goes away. */
    fun stop() = clearSelection()

    /**
     * Worked case: 45 bills match the month and direction with pageSize 30, so 30 are shown,
     * hasMore is true and totalCount is 45 once loaded.
     */
    fun updatePagedRecords() {
        val direction = directionFilter.value
        val filtered = BillUtils.filterRecords(recordList.value, month.value, direction)
        pageItems.value = filtered.take(pageSize)
        hasMore.value = filtered.size > pageSize
        // Built from every record, not just the filtered ones.
        monthList.value = BillUtils.missingMonths(recordList.value)
        totalCount.value = if (loaded.value) filtered.size.toLong() else null
        // With a complete list, the totals are computed locally, and any running server summary is
        // cancelled so that it can't overwrite them.
        if (loaded.value) {
            refreshJob?.cancel()
            pageLoading.value = false
            pageFailure.value = null
            val monthRecords = BillUtils.filterRecords(recordList.value, month.value, "")
            // A bill whose direction can't be told leaves both totals unknown.
            val hasUnknownDirection = monthRecords.any { bill ->
                val billDirection = bill.direction.takeIf { it == "1" || it == "2" }
                    ?: when (ValueUtils.prefixFor(bill.type, "")) {
                        "+" -> "1"
                        "\u2212" -> "2"
                        else -> ""
                    }
                // A direction of "1" or "2" is used as given. Otherwise the amount's sign decides: "+"
                // gives "1" and the minus sign U+2212 gives "2". Anything else counts as unknown.
                billDirection.isBlank()
            }
            // Both totals become null together, not partial sums.
            val summary = if (hasUnknownDirection) {
                FlowSummary(null, null)
            } else {
                FlowSummary(BillUtils.sumAmounts(monthRecords, "1"), BillUtils.sumAmounts(monthRecords, "2"))
            }
            positiveTotal.value = summary.income
            negativeTotal.value = summary.expenses
        }
    }

    /**
     * detailLoading blocks overlapping calls, and the finally block clears it even on failure.
     */
    fun loadAccountDetail(force: Boolean) {
        // Unless force is set, an already loaded account detail is not fetched again.
        if (detailLoading.value || !force && accountDetail.value != null) return
        val account = findSelectedAccount()?.account ?: return
        detailLoading.value = true
        detailError.value = null
        viewModelScope.launch {
            try {
                accountDetail.value = ChargeApi.fetchAccountDetail(repository, account)
            } catch (e: Exception) {
                detailError.value = errorMessage(e, e.message.orEmpty())
            } finally {
                setDetailLoading(false)
            }
        }
    }

    /**
     * The clear runs before the guard, so the shown code is dropped even when no reload follows.
     */
    fun reloadCurrent() {
        clearSelection()
        if (!autoRefreshEnabled || !initialized || !accountSelected.value || needsUpdate.value) return
        // clearSelection increments version, so a job started before a clear leaves the shared
        // state alone.
        val id = version
        reloadJob = viewModelScope.launch { RefreshPaymentJob(this@ElectricViewModel, id).run() }
    }

    /**
     * Cancels the payment-code job and empties the code, countdown and loading flag.
     */
    fun clearSelection() {
        version++
        reloadJob?.cancel()
        reloadJob = null
        setPaymentCode(null)
        setSecondsLeft(0)
        setCodeLoading(false)
    }

    /**
     * The buildings list is set before the fee rules load. If the fee rules fail, optionsLoaded
     * stays false and the next call retries both.
     */
    fun loadRooms() {
        // After the buildings load, optionsLoaded blocks further loads until selectAccount or a
        // payment result resets it.
        if (dormLoading.value || optionsLoaded) return
        dormLoading.value = true
        electricError.value = null
        viewModelScope.launch {
            try {
                val buildings = ChargeApi.queryOptions(repository, 1, mapOf("campus" to "校本部"), false).options
                // Floors and rooms are emptied because they belonged to the previous building
                // list.
                setOptionLists(listOf(buildings, emptyList(), emptyList()))
                feeRules.value = ChargeApi.fetchFeeItemDetail(repository)
                optionsLoaded = true
            } catch (e: Exception) {
                setElectricError(errorMessage(e, e.message.orEmpty()))
            } finally {
                setDormLoading(false)
            }
        }
    }

    /**
     * syncing guards against overlap; the fetched value goes into codeMessage, and errors go into
     * paymentError.
     */
    fun bindAccount() {
        if (syncing.value) return
        // The code fetch needs a non-blank account name.
        val name = accountInfo.value?.accountName?.takeIf { it.isNotBlank() } ?: return
        syncing.value = true
        paymentError.value = null
        codeMessage.value = null
        viewModelScope.launch {
            try {
                codeMessage.value = ChargeApi.fetchPaymentCodeValue(repository, name)
            } catch (e: Exception) {
                paymentError.value = errorMessage(e, e.message.orEmpty())
            } finally {
                setSyncing(false)
            }
        }
    }

    /** Picks the option with [id] at [level] (0..2) of the dorm picker; ChoiceHandler loads the level below it. */
    fun selectOption(level: Int, id: String) {
        // An id that isn't in that level's list is ignored. A level outside 0..2 makes the list
        // index throw.
        getOptionLists()[level].firstOrNull { it.id == id }?.let { ChoiceHandler(this, mutableIntStateOf(level), mutableStateOf("")).invoke(it) }
    }

    /** After a pick at [level]: DormLoadCoroutine kind 0 loads the level below it, or the room's detail once all three are chosen. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadNextLevel(level: Int) = coroutineScope { (DormLoadCoroutine(this@ElectricViewModel, level, null, 0) as suspend CoroutineScope.() -> Unit)(this) }

    /** Pull to refresh on the electric page: the room shown again, or the first level and the fee rules. */
    fun refreshElectric() {
        // Clearing the flag lets loadRooms run again.
        optionsLoaded = false
        // showDetail returns Unit, which is never null, so loadRooms runs only when no full room
        // is selected.
        buildRoomSelection()?.let(::showDetail) ?: loadRooms()
    }

    /** Saves the dorm on the page as a favourite, once. */
    fun rememberDorm() {
        val dorm = buildRoomSelection() ?: return
        // Entries are compared by id(), so the same room can't be saved twice.
        if (getFavorites().none { it.id() == dorm.id() }) {
            favorites.value = getFavorites() + dorm
            saveFavorites()
        }
    }

    /**
     * Null until all three levels are picked. The campus is always the fixed main campus option.
     */
    fun buildRoomSelection(): DormLocation? {
        val path = selectedPath.value
        if (path.any { it == null }) return null
        return DormLocation(
            campus = ElectricOption("校本部", "校本部"),
            region = path[0]!!,
            building = path[1]!!,
            room = path[2]!!
        )
    }

    /**
     * Any parse failure gives an empty list, and entries that FeeItemParser rejects are left out.
     */
    fun loadFavorites(): List<DormLocation> = runCatching {
        val account = prefs.prefs.getString("selected_account", "") ?: ""
        val raw = prefs.prefs.getString("electric_favorites_$account", "[]") ?: ""
        JsonValueParser.parse(JSONArray(raw)).mapNotNull { FeeItemParser.parseCampusFeeItems(it) }
    }.getOrDefault(emptyList())
}
