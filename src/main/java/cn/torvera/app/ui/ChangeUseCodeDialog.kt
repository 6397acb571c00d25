/*
 * Holds two text fields, the new code and its repeat, in saveable state. The first starts with the
 * text passed in and the second starts empty. Input goes through onKeyChange, which accepts at
 * most five digits. Confirm passes the first field's value to onConfirm only when
 * BathCode.isPrefix accepts it and both fields are equal. The second overload serves callers that
 * pass a composer and flags: it runs the dialog through its (Composer, Int) form.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import cn.torvera.app.model.BathCode

/**
 * Changes the first five digits of the bath code on the server: the new code is typed twice and
 * handed to onConfirm once both match. text is the code shown when the dialog opens.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChangeUseCodeDialog(text: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // rememberSaveable keeps typed values across recreation, and text is read only on the first
    // composition, so a later change to text does not reset the field.
    val key = rememberSaveable { mutableStateOf(text) }
    val confirmKey = rememberSaveable { mutableStateOf("") }
    val singletons = `ComposableSingletons$ChangeUseCodeDialogKt`
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button({ onConfirm(key.value) }, enabled = BathCode.isPrefix(key.value) && key.value == confirmKey.value, content = singletons.lambda_1)
        },
        dismissButton = { TextButton(onDismiss, content = singletons.lambda_2) },
        title = singletons.lambda_3,
        text = {
            Column {
                OutlinedTextField(key.value, ChangeUseCodeHandler(key, confirmKey, 0) as (String) -> Unit, label = singletons.lambda_4,
                    placeholder = singletons.lambda_5, singleLine = true)
                OutlinedTextField(confirmKey.value, ChangeUseCodeHandler(confirmKey, key, 1) as (String) -> Unit, label = singletons.lambda_6,
                    singleLine = true)
            }
        },
    )
}

/** The entry its restart lambda (ChangeUseCodeLambda) calls. */
@Suppress("UNCHECKED_CAST")
fun ChangeUseCodeDialog(text: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit, changed: Int, defaults: Int, composer: Composer, force: Int) {
    // Bit 1 is always set in the flags passed on, whatever changed holds.
    val content: @Composable () -> Unit = { ChangeUseCodeDialog(text, onDismiss, onConfirm) }
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
}

/** Digits only, at most five. */
fun onKeyChange(key: MutableState<String>, other: MutableState<String>, value: String) {
    // A rejected value leaves the field as it was: typing a sixth digit or pasting "12a" changes
    // nothing, while an empty string is accepted, so the field can be cleared.
    if (value.length <= 5 && value.all { it.isDigit() }) key.value = value
}

/**
 * Applies the same rule to the repeat field, with the two states in swapped order.
 */
fun onConfirmKeyChange(confirmKey: MutableState<String>, key: MutableState<String>, value: String) = onKeyChange(confirmKey, key, value)
