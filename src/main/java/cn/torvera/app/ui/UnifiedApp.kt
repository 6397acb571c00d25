/*
 * Builds the app's root screen. A string page picks a full-screen page, and an empty string shows
 * the tabs. Further saveable states each open a dialog while they hold a non-empty key or true.
 * The helpers at the end connect the school side: they launch SchoolActivity, read its result back
 * into the school view model and tie that view model to the lifecycle.
 */
@file:JvmName("UnifiedAppKt")
@file:JvmMultifileClass

package cn.torvera.app.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.school.ElectricViewModel
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper
import cn.torvera.campuscard.SchoolActivity

/**
 * The app's root: a full-screen page or one of the four tabs under the bottom bar, and the dialogs
 * for a life session the server ended, an unfinished school payment, an account's sheet, a logout,
 * the logistics login and an update, and the toast.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UnifiedApp(life: MainViewModel, campus: ElectricViewModel) {
    val context = LocalContext.current
    // The cast requires the UI to be hosted directly in an Activity; any other context throws
    // ClassCastException.
    val activity = context as Activity
    // An empty page means the tab layout. "setup" stays until finishSetup records that setup is
    // done.
    val page = rememberSaveable { mutableStateOf(if (PrefsHelper.setupDone) "" else "setup") }
    val tab = rememberSaveable { pageTabState(campus) }
    val loginBack = rememberSaveable { mutableStateOf("") }
    val codesBack = rememberSaveable { mutableStateOf("") }
    // Holds a tab index, copied from the current tab when the recharge page opens.
    val featureBack = rememberSaveable { mutableIntStateOf(0) }
    val logisticsLogin = rememberSaveable { mutableStateOf(false) }
    // Key of the open account sheet: "school", "life" or another key for logistics. Empty means no
    // sheet is open.
    val account = rememberSaveable { mutableStateOf("") }
    val logout = rememberSaveable { mutableStateOf("") }
    val pending = rememberSaveable { mutableStateOf(false) }
    val phone = rememberSaveable { telephoneState() }
    val loggedIn = rememberSaveable { loggedInState() }
    // Every return from SchoolActivity, whether from a login or a payment, goes through
    // handleActivityResult.
    val school = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(campus, it) }
    // Remembered per context, so the haptic callback is not rebuilt on each recomposition.
    val tap = remember(context) { { HapticHelper.click(context) } }
    val loginSchool = { launchSchoolActivity(school, activity) }
    // Saves the current page as the return target before switching to the login page; in the other
    // order the target would be "login" itself.
    val loginLife = {
        loginBack.value = page.value
        page.value = "login"
    }
    val back = { page.value = "" }
    // The flag is saved before leaving, so the next start opens on the tabs instead of the setup
    // page.
    val finishSetup = {
        PrefsHelper.setupDone = true
        back()
    }
    // Back is intercepted only while a page is open, and it returns to the tabs; on the tabs the
    // system handles back itself.
    BackHandler(page.value.isNotEmpty(), back)
    val owner = LocalLifecycleOwner.current
    // Keyed by the owner: a new owner disposes the old effect and registers the observer afresh.
    DisposableEffect(owner) { observeLifecycle(owner, campus) }

    Scaffold(containerColor = AppColors.background, bottomBar = UnifiedBottomBar(life, tab, page) as @Composable () -> Unit) { insets ->
        UnifiedAppBody(insets, rememberSaveableStateHolder(), page.value, tab.intValue) {
            UnifiedAppContent(
                life, phone, loggedIn, page, loginBack, loginSchool, back, campus, finishSetup, loginLife, codesBack, tab,
                {
                    featureBack.intValue = tab.intValue
                    page.value = "recharge"
                },
                featureBack, logisticsLogin, account, school, activity, pending,
            )
        }
    }

    // Shown only while the life account still counts as logged in. The empty onDismissRequest
    // keeps outside taps and back from closing it.
    if (life.kickedOut && loggedIn.value) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = UnifiedKickedOutReloginButton(tap, life, loggedIn, phone, page) as @Composable () -> Unit,
            dismissButton = UnifiedKickedOutStayButton(tap, life, loggedIn, phone) as @Composable () -> Unit,
            title = ComposableSingletonsUnifiedAppKt.lambda_13 as @Composable () -> Unit,
            text = ComposableSingletonsUnifiedAppKt.lambda_14 as @Composable () -> Unit,
        )
    }
    if (pending.value) {
        AlertDialog(
            onDismissRequest = { pending.value = false },
            confirmButton = UnifiedPendingOpenButton(tap, school, activity, campus, pending) as @Composable () -> Unit,
            dismissButton = UnifiedPendingDismissButton(tap, pending) as @Composable () -> Unit,
            title = ComposableSingletonsUnifiedAppKt.lambda_6 as @Composable () -> Unit,
            text = UnifiedPendingOrderText(tap, campus, pending) as @Composable () -> Unit,
        )
    }
    if (account.value.isNotEmpty()) {
        // Example: key "logistics" falls to the else branch and asks whether the logistics account
        // is logged in.
        val connected = when (account.value) {
            "school" -> campus.isAccountSelected()
            "life" -> loggedIn.value
            else -> life.isQzhqLoggedIn()
        }
        // The life sheet shows the wallet, loaded afresh each time it opens (an order lowers it).
        LaunchedEffect(account.value) { if (account.value == "life" && connected) life.refreshFeeData() }
        // The wallet is passed only for the life sheet. For "school", takeIf yields null and the
        // sheet shows no balance line.
        AlertDialog(
            onDismissRequest = { account.value = "" },
            confirmButton = { TapClearButton(tap, { account.value = it }, UnifiedCloseLabel) },
            title = { Text(accountTitle(account.value)) },
            text = UnifiedAccountSheet(connected, account.value, tap, codesBack, page, loginSchool, loginLife, account, logisticsLogin, logout,
                life.wallet?.money?.takeIf { account.value == "life" })
                as @Composable () -> Unit,
        )
    }
    if (logout.value.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = { logout.value = "" },
            confirmButton = UnifiedLogoutConfirmButton(tap, campus, life, loggedIn, phone, logout) as @Composable () -> Unit,
            dismissButton = UnifiedLogoutCancelButton(tap, logout) as @Composable () -> Unit,
            title = { Text("退出${accountTitle(logout.value)}？") },
        )
    }
    // Password and SMS logins are each given the logistics flag together with the values the user
    // entered.
    if (logisticsLogin.value) {
        QzhqLoginDialog(
            "",
            { logisticsLogin.value = false },
            { number, password -> loginQzhqWithPassword(life, logisticsLogin, number, password) },
            { number, done -> sendQzhqSmsCode(life, number, done) },
            { number, code -> smsLoginQzhq(life, logisticsLogin, number, code) },
        )
    }
    if (life.showUpdateDialog) AppUpdateDialog(life)
    // The code pages show the toast themselves (UnifiedAppContent opens UserScreen standalone).
    if (page.value !in setOf("codes", "bath", "dryer")) TorveRaToast(life.toastMessage) { life.setToastMessage(null) }
}

/** The account centre's names for the keys "school", "life" and "logistics". */
private fun accountTitle(key: String) = when (key) {
    "school" -> "学校账号"
    "life" -> "趣智校园"
    else -> "趣智热水后勤"
}

/** The life account's phone as its login saved it. */
internal fun telephoneState() = mutableStateOf(PrefsHelper.getTelephone())

/**
 * The life login flag as saved, read only when the state is first created.
 */
internal fun loggedInState() = mutableStateOf(PrefsHelper.isLoggedIn())

/** The campus-card tab comes first when its code is set to open at start. */
internal fun pageTabState(campus: ElectricViewModel) =
    mutableIntStateOf(if (campus.startupEnabled.value && campus.isAccountSelected()) 1 else 0)

/** SchoolActivity without a mode: the school's own login. */
fun launchSchoolActivity(launcher: ActivityResultLauncher<Intent>, activity: Activity) =
    launcher.launch(Intent(activity, SchoolActivity::class.java))

/** SchoolActivity is back: a login left a new token in the session; a payment reports its kind and whether the school confirmed it. */
fun handleActivityResult(campus: ElectricViewModel, result: ActivityResult) {
    // A login counts only when the stored token is non-blank and differs from the current account.
    // A blank token or the same token leaves the school state untouched, so a cancelled login or a
    // payment return reloads nothing.
    val token = campus.prefs.accessToken
    if (token.isNotBlank() && token != campus.currentAccount) {
        campus.currentAccount = token
        campus.accountSelected.value = true
        campus.setNeedsUpdate(false)
        // The old session's "请更新学校登录" goes with it.
        campus.statusMessage.value = null
        campus.loadStartupData()
    }
    val kind = result.data?.getStringExtra("payment_kind")
    // A payment is reported only with RESULT_OK and a payment_kind extra. A missing
    // payment_confirmed extra counts as not confirmed.
    if (result.resultCode == Activity.RESULT_OK && kind != null) campus.onPaymentResult(kind, result.data!!.getBooleanExtra("payment_confirmed", false))
}

/** The school view model refreshes on each resume and stops when the app's UI goes away. */
fun observeLifecycle(owner: LifecycleOwner, campus: ElectricViewModel): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) campus.onResume() }
    owner.lifecycle.addObserver(observer)
    // The result receives the same lifecycle and observer that were registered here.
    return OnDisposeCampus(owner.lifecycle, observer, campus)
}
