/*
 * Holds the shared pages and pieces of the root screen: page titles, the welcome and account
 * pages, the bottom bar, the profile page and its rows, an appearance option and the log badge.
 * Several entries take an explicit Composer and change flags; they wrap their body in a composable
 * lambda and run it on that composer, so code without @Composable can draw them. The profile page
 * keeps its dialogs' open flags and the chosen theme in remembered local state.
 */
@file:JvmName("UnifiedAppKt")
@file:JvmMultifileClass

package cn.torvera.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.DirectionsRun
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.charge.PaymentScreens
import app.school.ElectricViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.LogLevel
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.ui.theme.LocalThemeReveal
import cn.torvera.app.ui.theme.ThemeMode
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper

/** Icons named by the account rows. */
internal object AppIcons {
    val DirectionsRun = Icons.AutoMirrored.Outlined.DirectionsRun
    val AccountBalanceWallet = Icons.Outlined.AccountBalanceWallet
}

@Composable
fun PageTitle(title: String, onBack: (() -> Unit)? = null, compact: Boolean = true) {
    // Compact titles get 4dp padding and 18sp text; full titles get 16dp and 26sp, which the home,
    // account and profile pages use.
    Row(Modifier.fillMaxWidth().padding(vertical = if (compact) 4.dp else 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // No back arrow is drawn when onBack is null, as during setup.
        if (onBack != null) {
            IconButton(onClick = onBack, content = ComposableSingletons.UnifiedAppKt.lambda_15 as @Composable () -> Unit)
        }
        Text(title, color = AppColors.textPrimary, fontSize = if (compact) 18.sp else 26.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun HomeWelcome(schoolSelected: Boolean, loginLife: () -> Unit, openCodes: () -> Unit, openAccounts: () -> Unit, goCampusTab: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        PageTitle("江大生活", compact = false)
        Text("登录趣智校园后可使用饮水机和吹风机", color = AppColors.textSecondary)
        Spacer(Modifier.height(16.dp))
        Button(onClick = loginLife, content = UnifiedLifeLoginLabel)
        TextButton(onClick = openCodes, content = UnifiedCodesLabel)
        TextButton(onClick = openAccounts) { Text("账号") }
        // The label follows the school account: when one is selected it reads "校园卡", otherwise it
        // invites the school login. Either way the button calls goCampusTab.
        TextButton(onClick = goCampusTab) { Text(if (schoolSelected) "校园卡" else "登录学校账号") }
    }
}

@Composable
fun AccountPage(
    lifeLoggedIn: Boolean,
    qzhqLoggedIn: Boolean,
    schoolSelected: Boolean,
    schoolNeedsUpdate: Boolean,
    isSetup: Boolean,
    onBack: () -> Unit,
    onFinishSetup: () -> Unit,
    onSelect: (String) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
        // During setup the back arrow is withheld, so the page can be left only through the finish
        // button.
        PageTitle(if (isSetup) "欢迎使用" else "账号", if (isSetup) null else onBack, false)
        AccountPageSettings(schoolSelected, schoolNeedsUpdate, onSelect, lifeLoggedIn, qzhqLoggedIn)
        if (isSetup) {
            Spacer(Modifier.height(24.dp))
            Button(onClick = onFinishSetup, Modifier.fillMaxWidth()) { Text("完成") }
        }
    }
}

@Composable
fun AccountRow(title: String, subtitle: String, icon: ImageVector, loggedIn: Boolean, expired: Boolean = false, onClick: () -> Unit) {
    // The whole row is the click target, not only the title.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(24.dp), tint = AppColors.textPrimary)
        Column(Modifier.weight(1f).padding(start = 14.dp)) {
            Text(title, color = AppColors.textPrimary, fontSize = 16.sp)
            Text(subtitle, color = AppColors.textSecondary, fontSize = 12.sp)
        }
        // Expired wins over logged in: expired true with loggedIn true shows "已过期" in the danger
        // colour.
        Text(
            if (expired) "已过期" else if (loggedIn) "已登录" else "未登录",
            color = if (expired) AppColors.danger else if (loggedIn) AppColors.accent else AppColors.textSecondary,
            fontSize = 13.sp,
        )
    }
}

/** The bottom bar, in the form selectTabAction calls it. */
fun UnifiedNavigation(selected: Int, onSelect: (Int) -> Unit, composer: Composer, changed: Int) {
    // The four items' indices 0 to 3 are the tab values, so 1 is the campus-card tab that
    // pageTabState can start on.
    val content: @Composable () -> Unit = {
        val context = LocalContext.current
        NavigationBar(containerColor = AppColors.card) {
            listOf("首页" to Icons.Outlined.Home, "校园卡" to Icons.Outlined.CreditCard, "账单" to Icons.AutoMirrored.Outlined.ReceiptLong, "我的" to Icons.Outlined.Person)
                .forEachIndexed { index, (label, icon) ->
                    NavigationBarItem(
                        selected = selected == index,
                        onClick = UnifiedAppActionLambda(index, selected, context, onSelect) as () -> Unit,
                        icon = { Icon(icon, label) },
                        label = { Text(label) },
                    )
                }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** A tab tap ticks only when it changes the tab. */
fun tickOnTabChange(tabIndex: Int, currentIndex: Int, context: Context, onTabChange: (Int) -> Unit) {
    // onTabChange runs even when the tab stays the same: tapping tab 2 while on tab 2 gives no
    // tick but still calls onTabChange(2).
    if (tabIndex != currentIndex) HapticHelper.tick(context)
    onTabChange(tabIndex)
}

@Composable
fun UnifiedProfile(
    campus: ElectricViewModel,
    loginSchool: () -> Unit,
    openAccounts: () -> Unit,
    openElectric: () -> Unit,
    openCodes: () -> Unit,
    checkingUpdate: Boolean,
    checkUpdate: () -> Unit,
) {
    val context = LocalContext.current
    val theme = LocalThemeReveal.current
    // Remembered, not saveable: remember loses the value when the activity is recreated, and it is
    // then read again from the preferences.
    val mode = remember { mutableStateOf(ThemeMode.restore(PrefsHelper.themeMode)) }
    val appearanceExpanded = remember { mutableStateOf(false) }
    val touchFeedback = remember { mutableStateOf(PrefsHelper.getTouchFeedback()) }
    val showLogs = remember { mutableStateOf(false) }
    // The page scrolls vertically; the dialogs below sit outside the column.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        PageTitle("我的", compact = false)
        SettingsRow("账号", AppIcons.AccountBalanceWallet, null, openAccounts)
        SettingsRow("电费", Icons.Outlined.Bolt, null, openElectric)
        SettingsRow("使用码", Icons.Outlined.QrCode, null, openCodes)
        HorizontalDivider(color = AppColors.border.copy(alpha = 0.5f))
        // Each settings group is an explicit-composer content lambda built from the state it
        // needs, placed in its own column.
        Column(content = UnifiedProfileLogin(campus, context, loginSchool) as @Composable ColumnScope.() -> Unit)
        // The account detail image appears only while the school view model holds one.
        campus.accountDetail.value?.let { PaymentScreens.bitmapImage(it) }
        HorizontalDivider(color = AppColors.border.copy(alpha = 0.5f))
        Column(content = UnifiedProfileThemeGroup(mode.value, theme, appearanceExpanded, context, touchFeedback) as @Composable ColumnScope.() -> Unit)
        // Tapping anywhere on the log card opens the log viewer dialog.
        Column(Modifier.clickable { showLogs.value = true }, content = UserScreenLogCardContent as @Composable ColumnScope.() -> Unit)
        HorizontalDivider(color = AppColors.border.copy(alpha = 0.5f))
        Column(content = UnifiedProfileUpdateGroup(checkingUpdate, checkUpdate, context) as @Composable ColumnScope.() -> Unit)
    }
    // The picker dialog has no confirm button; picking a mode or dismissing the dialog closes it.
    if (appearanceExpanded.value) {
        AlertDialog(
            onDismissRequest = { appearanceExpanded.value = false },
            confirmButton = {},
            title = UnifiedAppearanceTitle,
            text = {
                AppearancePickerOptions(mode.value, { appearanceExpanded.value = false }) { next, origin ->
                    appearanceExpanded.value = false
                    // The local mode updates first, so the radio selection follows the pick. The
                    // theme then switches, using the tap's screen position as its origin.
                    mode.value = next
                    theme.select(next, origin)
                }
            },
        )
    }
    if (showLogs.value) LogViewerDialog { showLogs.value = false }
}

/** A settings row in the form the explicit-composer groups call it: title, icon, trailing value, click. */
fun SettingsRow(title: String, icon: ImageVector, value: String?, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
    // Runs the private composable overload on the caller's composer with the caller's change
    // flags.
    val content: @Composable () -> Unit = { SettingsRow(title, icon, value, onClick) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun SettingsRow(title: String, icon: ImageVector, value: String?, onClick: () -> Unit) {
    // Rows have a fixed 55dp height. The trailing value appears only when it is non-null, and
    // every profile row passes null.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).height(55.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(21.dp), tint = AppColors.textPrimary)
        Text(title, Modifier.weight(1f).padding(start = 14.dp), color = AppColors.textPrimary, fontSize = 15.sp)
        if (value != null) Text(value, color = AppColors.textSecondary, fontSize = 13.sp)
    }
}

/** One mode in the appearance picker; the click passes the press position on screen. */
@Composable
fun AppearanceOption(mode: ThemeMode, selected: Boolean, onClick: (Offset) -> Unit) {
    // The same interaction source goes to AppearanceOptionPressCollector and to clickable, so both
    // see this row's interactions.
    val interactions = remember { MutableInteractionSource() }
    val press = remember { mutableStateOf(Offset.Zero) }
    // Holds the row's latest layout coordinates, updated after each placement.
    val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    AppearanceOptionPressCollector(interactions, press)
    Row(
        Modifier.fillMaxWidth().onGloballyPositioned { coordinates.value = it }
            .clickable(interactions, null) { onClick(coordinates.value?.localToScreen(press.value) ?: press.value) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button takes no click of its own; the row's click does the selecting.
        RadioButton(selected, null)
        Spacer(Modifier.width(12.dp))
        Text(mode.label, color = AppColors.textPrimary)
    }
}

/** The red dot beside the log row while errors are logged, in the form the explicit-composer log row calls it. */
fun LogErrorBadge(composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val errors = AppLogger.entries.count { it.level == LogLevel.ERROR }
        if (errors > 0) {
            Box(Modifier.size(18.dp).background(AppColors.danger, CircleShape), contentAlignment = Alignment.Center) {
                // Counts above 99 collapse: 150 errors show "99+", 7 show "7", and zero draws no
                // badge at all.
                Text(if (errors > 99) "99+" else "$errors", color = Color.White, fontSize = 10.sp)
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

// State accessors the explicit-composer profile groups call.
internal fun `UnifiedProfile$lambda$122`(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing the value recomposes every reader of this state.
 */
internal fun `UnifiedProfile$lambda$123`(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun `UnifiedProfile$lambda$126`(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
