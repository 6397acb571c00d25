/*
 * Renders a login dialog that collects a phone number and either a password or an SMS code, then
 * passes them to caller-supplied callbacks. The dialog keeps all form values in MutableState
 * objects and hands those same objects to the field change handlers and the confirm action, so
 * edits and submission read and write one shared state. The SMS checkbox decides which second
 * field is shown and whether the confirm action gets the real password state or an empty one. The
 * top-level submit picks a callback and writes validation text into message, and each change
 * function filters its input and clears message.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors
import androidx.compose.ui.text.font.FontWeight

/**
 * Button content for the confirm action, reading "Log in and sync".
 */
internal val loginSyncLabel: @Composable RowScope.() -> Unit = {
    Text(
        "登录并同步",
    )
}

internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        "取消",
        color = AppColors.textSecondary,
    )
}

internal val loginTitle: @Composable () -> Unit = {
    Column {
        // Heading, then a smaller subtitle saying the login syncs the 8-digit water-use code for
        // bath water controllers across all campus areas.
        Text(
            text = "登录江大后勤热水专区",
            color = AppColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = "用于同步全校各园区浴室水控机 8 位出水使用码（全校通用）",
            color = AppColors.textSecondary,
            fontSize = 12.sp,
        )
    }
}

internal val phoneLabel: @Composable () -> Unit = {
    Text("手机号", fontSize = 12.sp)
}

internal val passwordLabel: @Composable () -> Unit = {
    Text("登录密码", fontSize = 12.sp)
}

internal val smsCodeLabel: @Composable () -> Unit = {
    Text("短信验证码", fontSize = 12.sp)
}

/**
 * Logistics login: phone with password, or phone with SMS code (the checkbox switches). onSubmit
 * takes phone and password, onSmsLogin phone and code; onSendCode reports back the result text.
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun QzhqLoginDialog(
    reason: String,
    onDismiss: () -> Unit,
    onSubmit: (String, String) -> Unit,
    onSendCode: (String, (String) -> Unit) -> Unit,
    onSmsLogin: (String, String) -> Unit,
) {
    // The phone field starts from PrefsHelper.qzhqPhone, and the phone, password, code and sms
    // states survive recreation through rememberSaveable.
    val phone = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(cn.torvera.app.utils.PrefsHelper.qzhqPhone) }
    val password = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    val code = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    // These use remember rather than rememberSaveable, so after recreation message goes back to
    // reason and busy goes back to false.
    val message = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(reason) }
    val busy = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val sms = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            androidx.compose.material3.Button(
                QzhqLoginDialogAction(onSubmit, onSmsLogin, phone, if (sms.value) androidx.compose.runtime.mutableStateOf("") else password, code, message, busy) as () -> Unit,
                enabled = !busy.value, content = loginSyncLabel,
            )
        },
        dismissButton = { androidx.compose.material3.TextButton(onDismiss, content = cancelLabel) },
        title = loginTitle,
        text = {
            Column {
                androidx.compose.material3.OutlinedTextField(phone.value, ChangeUseCodeHandler(phone, message, 2) as (String) -> Unit, label = phoneLabel, singleLine = true)
                if (sms.value) {
                    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                        androidx.compose.material3.OutlinedTextField(code.value, ChangeUseCodeHandler(code, message, 4) as (String) -> Unit, Modifier.weight(1f), label = smsCodeLabel, singleLine = true)
                        androidx.compose.material3.TextButton({
                            busy.value = true
                            // busy stays true, and the send button stays disabled, until
                            // onSendCode calls its result callback. That callback also shows the
                            // returned text.
                            onSendCode(phone.value.trim()) { text -> busy.value = false; message.value = text }
                        }, enabled = !busy.value) { Text("发送验证码") }
                    }
                } else {
                    androidx.compose.material3.OutlinedTextField(
                        password.value, ChangeUseCodeHandler(password, message, 3) as (String) -> Unit, label = passwordLabel, singleLine = true,
                        visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation(),
                    )
                }
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.Checkbox(sms.value, { sms.value = it })
                    Text("短信验证码登录", fontSize = 13.sp)
                }
                // message starts as reason, and each edit clears it, so the text only shows until
                // the user types.
                if (message.value.isNotEmpty()) Text(message.value, color = AppColors.textSecondary, fontSize = 12.sp)
            }
        },
    )
}

/** The explicit-composer entry its restart lambda (QzhqLoginDialogContent) calls. */
@Suppress("UNCHECKED_CAST")
fun QzhqLoginDialog(
    reason: String, onDismiss: () -> Unit, onSubmit: (String, String) -> Unit, onSendCode: (String, (String) -> Unit) -> Unit,
    onSmsLogin: (String, String) -> Unit, defaults: Int, composer: androidx.compose.runtime.Composer, changed: Int,
) {
    // Wraps the composable call in a lambda and invokes it directly with the given composer and
    // changed flags.
    val content: @androidx.compose.runtime.Composable () -> Unit = { QzhqLoginDialog(reason, onDismiss, onSubmit, onSendCode, onSmsLogin) }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

/** Sends the form: with a password to onSubmit, else the SMS code to onSmsLogin. */
fun submit(
    onSubmit: Function2<String, String, Unit>, onSmsLogin: Function2<String, String, Unit>, phone: MutableState<String>,
    password: MutableState<String>, code: MutableState<String>, message: MutableState<String>, busy: MutableState<Boolean>,
) {
    // Extra presses do nothing while a request is marked busy.
    if (busy.value) return
    val number = phone.value.trim()
    when {
        number.isEmpty() -> message.value = "请输入手机号"
        // A password wins when both fields are filled. The password only has to be non-empty, so
        // spaces alone count, but the code needs a non-space character. Example: password "" and
        // code " 1234 " give onSmsLogin(number, "1234").
        password.value.isNotEmpty() -> onSubmit(number, password.value)
        code.value.isNotBlank() -> onSmsLogin(number, code.value.trim())
        else -> message.value = "请输入密码或验证码"
    }
}

fun onPhoneChange(field: MutableState<String>, message: MutableState<String>, value: String) {
    // Keeps only the digits and caps them at 11. For example, "138-0013 80001234" becomes
    // "13800138000".
    field.value = value.filter { it.isDigit() }.take(11)
    message.value = ""
}

fun onPasswordChange(field: MutableState<String>, message: MutableState<String>, value: String) {
    // The password is stored exactly as typed, unlike the phone and the code.
    field.value = value
    message.value = ""
}

fun onCodeChange(field: MutableState<String>, message: MutableState<String>, value: String) {
    // Keeps only digits, with no length cap.
    field.value = value.filter { it.isDigit() }
    message.value = ""
}
