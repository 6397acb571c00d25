/*
 * Renders the bath use code card, with login actions in the header, a tappable code area and a
 * status switch. Each value it shows comes from the view model or the server data when present,
 * and from PrefsHelper cached values otherwise. It opens no dialogs itself. It only sets the
 * MutableState flags the caller passes in, so the caller decides what each flag shows. Tap, long
 * press and switch events go to three private handlers that check login again before acting, so
 * with a null viewModel they do little beyond haptic feedback.
 */
package cn.torvera.app.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.model.BathCode
import cn.torvera.app.model.QzhqUseCodeData
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import cn.torvera.app.utils.PrefsHelper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Shower
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds no state of its own: every recomposition reads login, loading, prefix and status again
 * from viewModel, qzhqUseCode or PrefsHelper. What it draws therefore follows whatever changes
 * those sources report.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun UserScreenCardContent(
    qzhqUseCode: QzhqUseCodeData?,
    viewModel: MainViewModel?,
    context: Context,
    clipboardManager: ClipboardManager,
    showChangeCodeDialog: MutableState<Boolean>,
    showQzhqLoginDialog: MutableState<Boolean>,
    showRememberPrefixDialog: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Outlined.Shower,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AppColors.accent
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "洗浴使用码",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // When logged in, the header shows a button that raises showChangeCodeDialog and a
            // button that raises showQzhqLoginDialog. When logged out, it shows one button that
            // raises showQzhqLoginDialog. A null viewModel counts as logged out.
            if (viewModel != null && viewModel.isQzhqLoggedIn()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(
                        onClick = {
                            HapticHelper.tick(context)
                            showChangeCodeDialog.value = true
                        },
                        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = "记住后五位",
                            color = AppColors.accent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Text(
                        text = "|",
                        modifier = Modifier.padding(horizontal = 2.dp),
                        color = AppColors.textSecondary.copy(alpha = 0.4f),
                        fontSize = 12.sp
                    )
                    TextButton(
                        onClick = {
                            HapticHelper.tick(context)
                            showQzhqLoginDialog.value = true
                        },
                        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = "重新登录",
                            color = AppColors.accent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            } else {
                TextButton(
                    onClick = {
                        HapticHelper.tick(context)
                        showQzhqLoginDialog.value = true
                    },
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 6.dp)
                ) {
                    Text(
                        text = "去登录",
                        color = AppColors.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Prefer the random code from the server response, fall back to the cached one
        val randomCode = qzhqUseCode?.randomCode?.takeIf { it.isNotEmpty() }
            ?: PrefsHelper.getQzhqRandomCode().takeIf { it.isNotEmpty() }
        // A non-null viewModel always wins, even if its prefix is empty. The stored custom code is
        // read only when viewModel is null or its qzhqPrefix is null.
        val prefix = viewModel?.qzhqPrefix ?: PrefsHelper.getQzhqCustomCode()
        // Being logged out forces displayCode to null, so a cached random code and prefix are
        // never shown or copied. Otherwise the value is whatever BathCode.complete returns for the
        // two parts, and null or empty both count as "no code" below.
        val displayCode = if (viewModel != null && viewModel.isQzhqLoggedIn()) {
            BathCode.complete(randomCode, prefix)
        } else {
            null
        }
        // clip comes before combinedClickable so the press ripple keeps the rounded corners.
        // padding comes after it, so the 4 dp margin is still part of the touch area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .combinedClickable(
                    onLongClick = { onUseCodeLongClick(viewModel, showRememberPrefixDialog) },
                    onClick = {
                        onUseCodeClick(
                            displayCode,
                            context,
                            clipboardManager,
                            viewModel,
                            prefix,
                            showRememberPrefixDialog
                        )
                    }
                )
                .padding(vertical = 4.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // The branches are checked in order, so a usable code always shows first. With a null
            // viewModel and no code, neither of the first two conditions holds, and the else
            // placeholder is shown.
            when {
                !displayCode.isNullOrEmpty() -> {
                    Text(
                        text = displayCode,
                        color = AppColors.textPrimary,
                        fontSize = 34.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                        letterSpacing = 2.sp
                    )
                }
                viewModel != null && !viewModel.isQzhqLoggedIn() -> {
                    Text(
                        text = "未登录后勤专区",
                        color = AppColors.textSecondary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                else -> {
                    // The checks run in the same order as onUseCodeClick's fallbacks. An empty
                    // prefix gives the remember-prefix prompt, matching the dialog a tap then
                    // opens. Otherwise a loading view model gives the wait text, and anything else
                    // gives the retry text, matching the reload a tap starts.
                    val placeholder = if (prefix.isEmpty()) {
                        "点击记住已有前五位"
                    } else if (viewModel?.qzhqLoading == true) {
                        "正在获取后三位…"
                    } else {
                        "未获取到后三位，点击重试"
                    }
                    Text(
                        text = placeholder,
                        color = AppColors.textSecondary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        HorizontalDivider(
            thickness = 1.dp,
            color = AppColors.border
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Server status wins when qzhqUseCode and its useCodeStatus are both non-null; otherwise
        // the cached status is used. Only the value 1 counts as on, so 0 or any other number shows
        // the switch off.
        val toggleState = (qzhqUseCode?.useCodeStatus ?: PrefsHelper.getQzhqStatus()) == 1
        // The switch is disabled while a request is running, which keeps the user from firing a
        // second toggle before the first result arrives.
        val switchEnabled = viewModel != null && viewModel.isQzhqLoggedIn() && !viewModel.qzhqLoading
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "点按复制 · 长按记住前五位",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                color = AppColors.textSecondary,
                fontSize = 12.sp
            )
            // checked is bound to toggleState rather than local state. A tap therefore shows no
            // change until the new status reaches qzhqUseCode or the prefs and the card
            // recomposes.
            Switch(
                checked = toggleState,
                onCheckedChange = { checked -> onQzhqToggleChanged(context, viewModel, checked) },
                enabled = switchEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppColors.onAccent,
                    checkedTrackColor = AppColors.accent,
                    uncheckedThumbColor = AppColors.textSecondary,
                    uncheckedTrackColor = AppColors.border
                )
            )
        }
    }
}

/**
 * Picks one of three actions. A non-empty code is copied with haptic feedback and a toast. A
 * logged-in user with no code gets either the prefix dialog or a reload. A logged-out user with no
 * code gets nothing.
 */
private fun onUseCodeClick(
    code: String?,
    context: Context,
    clipboardManager: ClipboardManager,
    viewModel: MainViewModel?,
    prefix: String,
    showRememberPrefixDialog: MutableState<Boolean>
) {
    if (!code.isNullOrEmpty()) {
        HapticHelper.doubleClick(context)
        clipboardManager.setText(AnnotatedString(code))
        viewModel?.setToastMessage("已复制洗浴使用码")
    } else if (viewModel != null && viewModel.isQzhqLoggedIn()) {
        // With an empty prefix a full code cannot be built, so the user is asked for it. With a
        // prefix present, the missing piece is the server's random code, so it is fetched again.
        if (prefix.isEmpty()) {
            showRememberPrefixDialog.value = true
        } else {
            viewModel.loadQzhqUseCode()
        }
    }
}

/**
 * Lets a logged-in user reopen the prefix dialog even when a code is already showing. For
 * logged-out users and a null viewModel it does nothing.
 */
private fun onUseCodeLongClick(viewModel: MainViewModel?, showRememberPrefixDialog: MutableState<Boolean>) {
    if (viewModel != null && viewModel.isQzhqLoggedIn()) {
        showRememberPrefixDialog.value = true
    }
}

/**
 * Haptic feedback fires before the login check, so it plays even when the toggle is refused.
 */
private fun onQzhqToggleChanged(context: Context, viewModel: MainViewModel?, checked: Boolean) {
    HapticHelper.click(context)
    if (viewModel != null && viewModel.isQzhqLoggedIn()) {
        // Sends 1 for on and 0 for off, the same numbers toggleState reads back.
        viewModel.toggleQzhqStatus(if (checked) 1 else 0)
    } else {
        // With a null viewModel there is nowhere to show the toast, so the tap ends silently after
        // the haptic.
        viewModel?.setToastMessage("请先登录后勤专区")
    }
}
