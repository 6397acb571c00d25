/*
 * Draws the life-account login form over a LoginViewModel. The phone field is always shown,
 * followed by either a password field or an SMS code field with a send button, chosen by
 * loginMode. Field edits and button clicks go through handler objects, built from the model (and
 * context) plus an index, that are cast to function types. The top-level functions below set model
 * fields, tick haptics and start login, code sending or mode switching. A non-null errorMessage
 * shows a dialog, and closing it clears the message.
 */
package cn.torvera.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper

/**
 * Life-account login by password or SMS code. A successful login hands the phone to onLoggedIn;
 * a failure shows the view model's message in a dialog.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreen(onLoggedIn: (String) -> Unit, onLoginSchool: () -> Unit, onBack: () -> Unit) {
    // viewModel() ties the model to the current owner, so typed fields and mode survive
    // recomposition and configuration changes.
    val model: LoginViewModel = viewModel()
    val context = LocalContext.current
    // The effect re-runs whenever loginResult changes. A null or failed result does nothing here;
    // failures reach the user through errorMessage. resetResult is called before onLoggedIn.
    LaunchedEffect(model.loginResult) {
        if (model.loginResult?.isSuccess == true) {
            model.resetResult()
            // The phone is trimmed only here, so spaces typed around the number are not handed on.
            onLoggedIn(model.phone.trim())
        }
    }
    // Any mode other than exactly "password" counts as SMS.
    val sms = model.loginMode != "password"
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
        IconButton(onClick = onBack, content = ComposableSingletonsLoginScreen.lambda8)
        Text("登录趣智账号", color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(24.dp))
        // The trailing clear icon appears only while the phone is non-empty, and it writes ""
        // straight into the model.
        OutlinedTextField(
            model.phone, LoginStringAction(model, 0) as (String) -> Unit, Modifier.fillMaxWidth(),
            label = ComposableSingletonsLoginScreen.lambda1, leadingIcon = ComposableSingletonsLoginScreen.lambda2,
            trailingIcon = if (model.phone.isEmpty()) null else {
                { IconButton(onClick = { model.phone = "" }, content = ComposableSingletonsLoginScreen.lambda3) }
            },
            singleLine = true,
        )
        if (!sms) {
            OutlinedTextField(
                model.password, LoginStringAction(model, 1) as (String) -> Unit, Modifier.fillMaxWidth(),
                label = ComposableSingletonsLoginScreen.lambda4, leadingIcon = ComposableSingletonsLoginScreen.lambda5,
                visualTransformation = PasswordVisualTransformation(), singleLine = true,
            )
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    model.smsCode, LoginStringAction(model, 2) as (String) -> Unit, Modifier.weight(1f),
                    label = ComposableSingletonsLoginScreen.lambda6, leadingIcon = ComposableSingletonsLoginScreen.lambda7,
                    singleLine = true,
                )
                // Sending is allowed only when the countdown is zero and nothing is loading. While
                // counting down, the label shows the seconds left; for example, countdown 42 gives
                // "42s".
                TextButton(LoginContextAction(context, model, 1) as () -> Unit, enabled = model.countdown == 0 && !model.isLoading) {
                    Text(if (model.countdown > 0) "${model.countdown}s" else "获取验证码")
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        // The submit button is disabled while loading, which blocks a second login request from
        // repeated taps.
        Button(LoginContextAction(context, model, 0) as () -> Unit, Modifier.fillMaxWidth(), enabled = !model.isLoading) {
            Text(if (model.isLoading) "登录中…" else "登录")
        }
        // The label names the mode the user would switch to, not the current one.
        TextButton(LoginContextAction(context, model, 2) as () -> Unit) { Text(if (sms) "密码登录" else "短信验证码登录") }
        TextButton(onLoginSchool) { Text("登录学校账号") }
    }
    // Copying the delegated property to a local lets Kotlin smart-cast it to non-null inside the
    // dialog's text lambda.
    val error = model.errorMessage
    if (error != null) {
        // Tapping outside the dialog clears errorMessage through onDismiss, which removes the
        // dialog on the next recomposition.
        AlertDialog(
            onDismissRequest = { onDismiss(model) },
            confirmButton = { TextButton(LoginContextAction(context, model, 3) as () -> Unit) { Text("确定") } },
            dismissButton = { TextButton(LoginContextAction(context, model, 4) as () -> Unit) { Text("取消") } },
            text = { Text(error) },
        )
    }
}

/**
 * These change handlers store the raw text with no trimming or validation.
 */
fun onAccountChange(model: LoginViewModel, value: String) {
    model.phone = value
}

fun onPasswordChange(model: LoginViewModel, value: String) {
    model.password = value
}

fun onCodeChange(model: LoginViewModel, value: String) {
    model.smsCode = value
}

/**
 * Picks the request by loginMode: exactly "password" calls login, and any other value calls
 * smsLogin. This matches the field the screen shows through its sms flag.
 */
fun onSubmitClick(context: Context, model: LoginViewModel) {
    HapticHelper.tick(context)
    if (model.loginMode == "password") model.login() else model.smsLogin()
}

/**
 * Any countdown or loading state is up to the model; this only ticks and asks it to send.
 */
fun onSendCodeClick(context: Context, model: LoginViewModel) {
    HapticHelper.tick(context)
    model.sendSmsCode()
}

/**
 * Flips "password" to "sms"; any other value becomes "password". It also clears an error left from
 * the previous mode.
 */
fun onModeSwitchClick(context: Context, model: LoginViewModel) {
    HapticHelper.tick(context)
    model.loginMode = if (model.loginMode == "password") "sms" else "password"
    model.errorMessage = null
}

fun onConfirmClick(context: Context, model: LoginViewModel) {
    HapticHelper.tick(context)
    model.errorMessage = null
}

/**
 * Cancel behaves like a dismissal plus a haptic tick.
 */
fun onCancelClick(context: Context, model: LoginViewModel) {
    HapticHelper.tick(context)
    onDismiss(model)
}

/**
 * Shared by the dialog's dismiss request and the cancel handler.
 */
fun onDismiss(model: LoginViewModel) {
    model.errorMessage = null
}
