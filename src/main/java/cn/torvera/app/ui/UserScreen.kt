/*
 * Composes the use-code page and the app update dialog. UserScreen keeps the dialog visibility
 * flags and the prefix text in remembered local state. The dryer modal, the code data, the toast
 * and the update fields live in MainViewModel and are read on each recomposition. The plain
 * functions below route dialog callbacks into MainViewModel and close a dialog only when the
 * result reports success.
 */
package cn.torvera.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper

/**
 * The use-code page: the bath code card (filter "all" or "bath") and the dryer code card ("all" or
 * "dryer"), with their dialogs and the dryer roll modal. The toast shows the view model's message
 * when standalone; else the host shows it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UserScreen(
    phone: String,
    onBack: () -> Unit,
    viewModel: MainViewModel,
    standalone: Boolean,
    filter: String,
    onLifeLogin: () -> Unit,
) {
    val context = LocalContext.current
    // context feeds the haptic helpers and the card contents; clipboard is passed down to both
    // cards.
    val clipboard = LocalClipboardManager.current
    // These flags and prefix are remembered without a key, so they survive recomposition but
    // return to false and empty when UserScreen leaves composition.
    val showChangeCode = remember { mutableStateOf(false) }
    val showQzhqLogin = remember { mutableStateOf(false) }
    val showRememberPrefix = remember { mutableStateOf(false) }
    // prefix is handed to both PrefixInputLambda and RememberPrefixConfirmLambda, so the two share
    // one text state.
    val prefix = remember { mutableStateOf("") }
    // Runs on first composition and again whenever phone changes. It loads only when logged in and
    // no code data is cached, so a phone change after a load does not refetch.
    LaunchedEffect(phone) {
        if (viewModel.isQzhqLoggedIn() && viewModel.qzhqUseCodeData == null) viewModel.loadQzhqUseCode()
    }
    // Scrolling is applied before padding, so the 24 dp side padding lies inside the scrolling
    // content.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        val cardColors = CardDefaults.cardColors(containerColor = AppColors.solidSurface)
        // "all" shows both cards, "bath" or "dryer" shows one, and any other filter leaves the
        // column empty.
        if (filter == "all" || filter == "bath") {
            Card(Modifier.fillMaxWidth().padding(vertical = 8.dp), RoundedCornerShape(16.dp), cardColors) {
                // The card content receives the three dialog flags that the dialogs below are
                // keyed on.
                UserScreenCardContent(viewModel.qzhqUseCodeData, viewModel, context, clipboard, showChangeCode, showQzhqLogin, showRememberPrefix)
            }
        }
        if (filter == "all" || filter == "dryer") {
            Card(Modifier.fillMaxWidth().padding(vertical = 8.dp), RoundedCornerShape(16.dp), cardColors,
                content = DryerCodeCardContent(viewModel, context, clipboard, onLifeLogin) as @Composable ColumnScope.() -> Unit)
        }
    }
    // The modal follows the view model flag; a dismiss request goes through closeDryerCodeModal,
    // not a local state.
    if (viewModel.showDryerCodeModal) {
        AlertDialog(
            onDismissRequest = { onCloseModalClick(viewModel) },
            confirmButton = UserScreenConfirmCandidate(viewModel.candidateCode, viewModel.isRolling, context, viewModel) as @Composable () -> Unit,
            dismissButton = UserScreenRollButton(viewModel, context, viewModel.remainTimes, viewModel.isRolling) as @Composable () -> Unit,
            text = {
                // The title sits in the body: a capture-free title lambda would be compiled into a class
                // ComposableSingletons$UserScreenKt, the name the holder ComposableSingletons.UserScreenKt has.
                Column {
                    Text("更换吹风机使用码", color = AppColors.textPrimary, fontSize = 20.sp)
                    // An empty candidate code shows a dash placeholder instead of blank space.
                    Text(viewModel.candidateCode.ifEmpty { "——" }, color = AppColors.textPrimary, fontSize = 30.sp)
                    (UserScreenRemainTimesText(viewModel.remainTimes) as @Composable () -> Unit)()
                }
            },
        )
    }
    if (showRememberPrefix.value) {
        // Dismissing only hides this dialog; prefix keeps whatever was typed.
        AlertDialog(
            onDismissRequest = { showRememberPrefix.value = false },
            confirmButton = RememberPrefixConfirmLambda(viewModel, prefix, showRememberPrefix) as @Composable () -> Unit,
            dismissButton = RememberPrefixDismissLambda(showRememberPrefix) as @Composable () -> Unit,
            title = ComposableSingletons.UserScreenKt.lambda_14 as @Composable () -> Unit,
            text = PrefixInputLambda(prefix) as @Composable () -> Unit,
        )
    }
    if (showChangeCode.value) {
        // The dialog starts from qzhqPrefix. A submitted code goes to changeQzhqUseCode, and
        // saveChangeCode then decides from the result whether the dialog closes.
        ChangeUseCodeDialog(viewModel.qzhqPrefix, { showChangeCode.value = false }) { code ->
            viewModel.changeQzhqUseCode(code) { ok, message -> saveChangeCode(viewModel, showChangeCode, ok, message) }
        }
    }
    if (showQzhqLogin.value) {
        // Password login, SMS sending and SMS login each have their own route; both login routes
        // hide the dialog only on success.
        QzhqLoginDialog(
            "",
            { showQzhqLogin.value = false },
            { p, password -> loginQzhqWithPassword(viewModel, showQzhqLogin, p, password) },
            { p, done -> sendQzhqSmsCode(viewModel, p, done) },
            { p, code -> smsLoginQzhq(viewModel, showQzhqLogin, p, code) },
        )
    }
    // Only standalone mode draws the toast here; its callback resets the view model message to
    // null.
    if (standalone) TorveRaToast(viewModel.toastMessage) { viewModel.setToastMessage(null) }
}

/** Closes the change dialog once the server took the new code; a failure keeps it open with a toast. */
fun saveChangeCode(viewModel: MainViewModel, show: MutableState<Boolean>, ok: Boolean, message: String) {
    // For example, ok true hides the dialog and ignores message, while ok false leaves it open and
    // toasts message.
    if (ok) show.value = false else viewModel.setToastMessage(message)
}

/**
 * Both login routes end in onQzhqLoginResult, so they close the dialog the same way.
 */
fun loginQzhqWithPassword(viewModel: MainViewModel, show: MutableState<Boolean>, phone: String, password: String) =
    viewModel.loginQzhq(phone, password) { ok, text -> onQzhqLoginResult(show, ok, text) }

fun smsLoginQzhq(viewModel: MainViewModel, show: MutableState<Boolean>, phone: String, code: String) =
    viewModel.smsLoginQzhq(phone, code) { ok, text -> onQzhqLoginResult(show, ok, text) }

/** The dialog closes on success; a failure was already shown as a toast. */
fun onQzhqLoginResult(show: MutableState<Boolean>, ok: Boolean, text: String) {
    if (ok) show.value = false
}

/**
 * The first result value is dropped: done receives the text on success and on failure alike.
 */
fun sendQzhqSmsCode(viewModel: MainViewModel, phone: String, done: (String) -> Unit) =
    viewModel.sendQzhqSmsCode(phone) { _, text -> done(text) }

fun onConfirmCandidate(context: Context, viewModel: MainViewModel) {
    // The haptic click fires before the view model call in both click handlers here.
    HapticHelper.click(context)
    viewModel.confirmUseCandidateCode()
}

fun onRollClick(context: Context, viewModel: MainViewModel) {
    HapticHelper.click(context)
    viewModel.rollNewUseCode()
}

fun onCloseModalClick(viewModel: MainViewModel) = viewModel.closeDryerCodeModal()

/**
 * The update found by MainViewModel.checkUpdate: version, title and changelog, download progress and
 * error; "立即更新" downloads and installs, "稍后" (hidden while downloading) closes it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppUpdateDialog(viewModel: MainViewModel) {
    // Nothing is composed while updateInfo is null.
    val info = viewModel.updateInfo ?: return
    val context = LocalContext.current
    // downloading is read once per composition; the dismiss lambda captures that value from the
    // latest recomposition.
    val downloading = viewModel.downloadingUpdate
    // While a download runs, dismiss requests are ignored; otherwise they call closeUpdateDialog.
    AlertDialog(
        onDismissRequest = { if (!downloading) viewModel.closeUpdateDialog() },
        confirmButton = AppUpdateDialogConfirmButton(downloading, context, viewModel) as @Composable () -> Unit,
        dismissButton = AppUpdateDialogDismissButton(downloading, viewModel) as @Composable () -> Unit,
        title = {
            Column {
                // An empty title falls back to a fixed heading.
                Text(info.title.ifEmpty { "发现新版本" }, color = AppColors.textPrimary)
                (AppUpdateVersionText(info.versionName) as @Composable () -> Unit)()
            }
        },
        text = {
            Column {
                Text(info.changelog, color = AppColors.textSecondary, fontSize = 14.sp)
                // The download description shows only during a download, while the error line
                // shows whenever updateError is non-null, even mid-download.
                if (downloading) Text(viewModel.updateDownload.description, color = AppColors.textPrimary, fontSize = 13.sp)
                viewModel.updateError?.let { Text(it, color = AppColors.danger, fontSize = 13.sp) }
            }
        },
    )
}
