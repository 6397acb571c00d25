/*
 * Chooses the one screen to draw from caller-owned state. The page values login, codes, bath,
 * dryer, accounts, setup, electric and recharge take precedence over the bottom tab, and any other
 * page value falls through to tab 0, 1 or 2, with every other tab number giving the profile.
 * Navigation only writes into the passed MutableState holders, so setting page.value or
 * tab.intValue recomposes into another branch. Return targets are kept in loginBack, codesBack and
 * featureBack. Payments go to SchoolActivity through the supplied launcher, unless a checkout is
 * already pending, in which case only the pending flag is raised.
 */
package cn.torvera.app.ui

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charge.PaymentScreens
import app.charge.renderRechargeScreen
import app.school.DormLocation
import app.school.ElectricViewModel
import cn.torvera.app.CampusCardActivity
import cn.torvera.campuscard.SchoolActivity

@Composable
internal fun UnifiedAppContent(
    life: MainViewModel,
    phone: MutableState<String>,
    loggedIn: MutableState<Boolean>,
    page: MutableState<String>,
    loginBack: MutableState<String>,
    loginSchool: () -> Unit,
    back: () -> Unit,
    campus: ElectricViewModel,
    finishSetup: () -> Unit,
    loginLife: () -> Unit,
    codesBack: MutableState<String>,
    tab: MutableIntState,
    openRecharge: () -> Unit,
    featureBack: MutableIntState,
    logisticsLogin: MutableState<Boolean>,
    account: MutableState<String>,
    school: ActivityResultLauncher<Intent>,
    activity: Activity,
    pending: MutableState<Boolean>,
) {
    // On success the life account is marked authenticated and the phone number is stored before
    // returning to whatever page loginBack names.
    if (page.value == "login") {
        LoginScreen(
            onLoggedIn = { it: String ->
                life.lifeAccountAuthenticated()
                phone.value = it
                loggedIn.value = true
                page.value = loginBack.value
            },
            onLoginSchool = loginSchool,
            onBack = back,
        )
    } else if (setOf("codes", "bath", "dryer").contains(page.value)) {
        Column {
            // The codes page gets the generic title and passes "all" as UserScreen's filter, while
            // bath and dryer pass their own page name.
            val title = when (page.value) {
                "bath" -> {
                    "洗浴使用码"
                }
                "dryer" -> {
                    "吹风机使用码"
                }
                else -> {
                    "使用码"
                }
            }
            // Back returns to codesBack, and every entry to these pages shown here sets it to ""
            // first.
            PageTitle(title, { page.value = codesBack.value })
            UserScreen(phone.value, {}, life, true, if (page.value == "codes") "all" else page.value, loginLife)
        }
    } else if ((page.value == "accounts") || (page.value == "setup")) {
        // The same AccountPage serves both pages; its fifth argument is true only for setup.
        AccountPage(
            loggedIn.value,
            life.isQzhqLoggedIn(),
            campus.isAccountSelected(),
            campus.isNeedsUpdate(),
            (page.value == "setup"),
            back,
            finishSetup,
            { target: String ->
                if (target == "school" && (!campus.isAccountSelected() || campus.isNeedsUpdate())) {
                    loginSchool()
                } else if (target == "life" && !loggedIn.value) {
                    loginLife()
                } else if (target == "logistics" && !life.isQzhqLoggedIn()) {
                    logisticsLogin.value = true
                } else {
                    // Only an account that is already usable becomes account.value.
                    account.value = target
                }
            },
        )
    } else if ((page.value == "electric") || (page.value == "recharge")) {
        Column(Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
            PageTitle(if (page.value == "electric") "电费" else "校园卡充值", back, false)
            // Both payment screens need a selected, up-to-date school account; otherwise only the
            // school login entry shows.
            if (campus.isAccountSelected() && !campus.isNeedsUpdate()) {
                if (page.value == "electric") {
                    PaymentScreens.electricPaymentScreen(campus) { dorm: DormLocation, quantity: String, fen: Long ->
                        // An unfinished payment is flagged instead of starting a new one
                        if (campus.prefs.pendingCheckout.isNotBlank()) {
                            pending.value = true
                        } else {
                            // The dorm travels as a JSON string and the amount as a Long in fen.
                            school.launch(
                                Intent(activity, SchoolActivity::class.java)
                                    .putExtra("mode", "electric")
                                    .putExtra("dorm", dorm.toJson().toString())
                                    .putExtra("quantity", quantity)
                                    .putExtra("fen", fen)
                            )
                        }
                    }
                } else {
                    // The pending check comes before the account check, and with no selected
                    // account the callback does nothing.
                    renderRechargeScreen(campus) { fen: Long, target: String ->
                        val selected = campus.findSelectedAccount()
                        if (campus.prefs.pendingCheckout.isNotBlank()) {
                            pending.value = true
                        } else if (selected != null) {
                            // Page and tab are reset before the launch, so on return the user
                            // lands on the tab stored in featureBack instead of the recharge page.
                            page.value = ""
                            tab.intValue = featureBack.intValue
                            school.launch(
                                Intent(activity, SchoolActivity::class.java)
                                    .putExtra("mode", "payment")
                                    .putExtra("account", selected.account)
                                    .putExtra("target", target)
                                    .putExtra("fen", fen)
                            )
                        }
                    }
                }
            } else {
                SchoolLogin(loginSchool)
            }
        }
    } else if (tab.intValue == 0) {
        if (loggedIn.value) {
            // Both home variants open the codes page with codesBack cleared, so its back leads to
            // the tab view.
            MainScreen(phone.value, life, {
                codesBack.value = ""
                page.value = "codes"
            })
        } else {
            HomeWelcome(
                campus.isAccountSelected(),
                loginLife,
                {
                    codesBack.value = ""
                    page.value = "codes"
                },
                { page.value = "accounts" },
                { tab.intValue = 1 },
            )
        }
    } else if (tab.intValue == 1) {
        Column(Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
            PageTitle("校园卡", compact = false)
            if (!campus.isAccountSelected()) {
                SchoolLogin(loginSchool)
            } else {
                SchoolError(campus, loginSchool)
                // The payment code refreshes while the card page shows, for the card it shows.
                DisposableEffect(campus.findSelectedAccount()?.account) {
                    campus.autoRefreshEnabled = true
                    campus.reloadCurrent()
                    onDispose {
                        campus.autoRefreshEnabled = false
                        campus.stop()
                    }
                }
                // With the bright switch on, the screen is at full brightness and kept on while the code shows.
                DisposableEffect(campus.brightEnabled.value) {
                    // Keyed on the switch value, so toggling it disposes the old effect and runs
                    // this again. The brightness is read before any change and passed, with the
                    // flag, to OnDisposeBrightness as the dispose handler.
                    val bright = campus.brightEnabled.value
                    val attributes = activity.window.attributes
                    val previous = attributes.screenBrightness
                    if (bright) {
                        attributes.screenBrightness = 1f
                        // The window's attributes must be assigned back for the brightness change
                        // to take effect.
                        activity.window.attributes = attributes
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    OnDisposeBrightness(bright, activity, previous)
                }
                // The weighted box takes the remaining height, which keeps the entry card below it
                // at the bottom.
                Box(Modifier.weight(1f)) { UnifiedCardPage(campus) }
                CampusCardEntryCard { activity.startActivity(Intent(activity, CampusCardActivity::class.java)) }
            }
        }
    } else if (tab.intValue == 2) {
        UnifiedBillsPage(campus, loginSchool, openRecharge)
    } else {
        // Tab 3 and any other unmatched tab number reach the profile.
        UnifiedProfile(
            campus,
            loginSchool,
            { page.value = "accounts" },
            {
                // Remember the tab to return to after the electric page
                featureBack.intValue = tab.intValue
                // The recharge callback later reads featureBack to restore this tab.
                page.value = "electric"
            },
            {
                codesBack.value = ""
                page.value = "codes"
            },
            life.isCheckingUpdate(),
            { life.checkUpdate(true) },
        )
    }
}
