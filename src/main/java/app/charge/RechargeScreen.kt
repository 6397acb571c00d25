/*
 * Renders a recharge form for the account the view model reports as selected. Once the user
 * confirms, it hands the chosen amount, in fen, and the target account id to proceed. The view
 * model supplies the card, account info, recharge rules, busy flag and status message, and
 * RechargeValidator decides which preset and typed amounts those rules permit. A preset and a
 * typed amount exclude each other: choosing one clears the other, and the effective amount is the
 * preset if set, otherwise the parsed text. Form state is saved per card number, while the confirm
 * dialog's visibility is only remembered.
 */
package app.charge

import app.school.AmountContent
import app.school.CampusCard
import app.school.ElectricViewModel
import app.school.RechargeButtonContent
import app.school.RechargeValidator
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderRechargeScreen(vm: ElectricViewModel, proceed: (Long, String) -> Unit) {
    // Nothing is drawn when no account is selected, and the return happens before any form state
    // is created.
    val card: CampusCard = vm.findSelectedAccount() ?: return
    val name = card.name
    val number = card.number
    // Until account info loads, config is null and both branches below are skipped, so targets
    // stays empty and the recharge button cannot be enabled.
    val config = vm.accountInfo.value
    // recharge targets as (account id, label), one entry per account id
    val targets = ArrayList<Pair<String, String>>().apply {
        // Account type "1" leaves out the card-number entry and "2" leaves out the sub-accounts;
        // any other value includes both.
        if (config != null && config.accountType != "1") {
            add(number to "实体卡账户")
        }
        if (config != null && config.accountType != "2") {
            // Sub-accounts are keyed by their type; if one shares its id with the card number,
            // distinctBy keeps only the earlier card-number entry.
            card.accounts.forEach {
                add(it.type to it.name)
            }
        }
    }.distinctBy { it.first }

    // Keyed on the card number, these four values are reinitialised whenever a different card is
    // selected; the target starts at the first entry, or an empty id when there is none.
    val selectedTarget = rememberSaveable(number) { mutableStateOf(targets.firstOrNull()?.first ?: "") }
    val selectedAmount = rememberSaveable(number) { mutableStateOf<Long?>(null) }
    val customAmount = rememberSaveable(number) { mutableStateOf("") }
    val rulesApplied = rememberSaveable(number) { mutableStateOf(false) }
    // Unlike the form state above, this is not saved across activity recreation, so the dialog is
    // not shown again afterwards.
    val showConfirm = remember { mutableStateOf(false) }
    val rules = vm.rechargeRules.value
    val focusManager = LocalFocusManager.current

    // rulesApplied limits the check to the first non-null rules seen for this card, so a preset
    // restored from saved state is cleared if disallowed, while later rule updates leave the
    // selection alone.
    LaunchedEffect(rules) {
        // drop a preset amount that the loaded rules do not allow
        if (rules != null && !rulesApplied.value) {
            rulesApplied.value = true
            val current = selectedAmount.value
            if (current != null && !RechargeValidator.isAmountAllowed(current, rules)) {
                selectedAmount.value = null
            }
        }
    }
    // targets is rebuilt on every recomposition but compares by content, so this effect restarts
    // only when the list changes; a selection no longer present falls back to the first target or
    // an empty id.
    LaunchedEffect(targets) {
        if (targets.none { it.first == selectedTarget.value }) {
            selectedTarget.value = targets.firstOrNull()?.first ?: ""
        }
    }

    // The amount is in fen; it is null when no preset is chosen and the parser returns null for
    // the typed text.
    val amount = selectedAmount.value ?: AmountParser.parseAmountToFen(customAmount.value)
    // A target that is empty or no longer listed fails the second test even when the amount
    // passes.
    val valid = RechargeValidator.isAmountAllowed(amount, rules) && targets.any { it.first == selectedTarget.value }
    val colors = MaterialTheme.colorScheme

    Column(modifier = Modifier.fillMaxSize().imePadding()) {
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Column {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "充值至",
                        modifier = Modifier.weight(1f),
                        color = colors.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                    Text(name, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                // A single target needs no chip; its label is shown under the card name only when
                // the two differ.
                if (targets.size == 1 && targets[0].second != name) {
                    Text(
                        targets[0].second,
                        modifier = Modifier.padding(top = 7.dp),
                        color = colors.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
                // Chips appear only when there is a real choice, and each one writes its account
                // id into selectedTarget.
                if (targets.size > 1) {
                    Column(modifier = Modifier.padding(top = 10.dp)) {
                        targets.forEach { (targetId, label) ->
                            FilterChip(
                                selected = selectedTarget.value == targetId,
                                onClick = { selectedTarget.value = targetId },
                                label = { Text(label) }
                            )
                        }
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("选择金额", color = colors.onSurfaceVariant, fontSize = 12.sp)
                // Presets are laid out two per row; an odd last preset gets its own row and fills
                // it through weight(1f).
                RechargeValidator.PRESET_AMOUNTS.chunked(2).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        row.forEach { option ->
                            val selected = selectedAmount.value == option
                            val available = RechargeValidator.isAmountAllowed(option, rules)
                            // Presets the rules reject stay visible but disabled. Picking one also
                            // empties the typed text, which removes the field's error state.
                            Surface(
                                onClick = {
                                    focusManager.clearFocus()
                                    selectedAmount.value = option
                                    customAmount.value = ""
                                },
                                modifier = Modifier.weight(1f).height(60.dp),
                                enabled = available,
                                shape = RoundedCornerShape(13.dp),
                                color = if (selected) colors.secondaryContainer else colors.surface,
                                border = BorderStroke(
                                    (if (selected) 1.4 else 0.7).dp,
                                    if (selected) colors.primary else colors.outline
                                )
                            ) {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    AmountContent(option, rules, colors).Content()
                                }
                            }
                        }
                    }
                }
            }
            // Typing clears the preset so the typed value becomes the effective amount. The field
            // is enabled only once rules have loaded and allow custom amounts.
            OutlinedTextField(
                value = customAmount.value,
                onValueChange = {
                    customAmount.value = it
                    selectedAmount.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = rules != null && rules.custom,
                textStyle = TextStyle(fontSize = 20.sp),
                label = { Text("自定义金额") },
                supportingText = { Text("单位：元") },
                isError = customAmount.value.isNotEmpty() && !RechargeValidator.isAmountAllowed(amount, rules),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                shape = RoundedCornerShape(13.dp)
            )
            // Empty text is never flagged, whatever the validator says about a missing amount.
            if (customAmount.value.isNotEmpty() && !RechargeValidator.isAmountAllowed(amount, rules)) {
                Text("请输入学校支持的充值金额", color = colors.error, fontSize = 13.sp)
            }
            if (vm.busy.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            val error = vm.statusMessage.value
            if (error != null) {
                Column {
                    Text(error, color = colors.error, fontSize = 13.sp)
                    // Closing clears the status message held by the view model, not a local copy.
                    TextButton(onClick = { vm.statusMessage.value = null }) {
                        Text("关闭")
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The button sits outside the scrolling column, so imePadding on the outer column keeps it
        // visible above the keyboard. It stays disabled while the view model is busy.
        Button(
            onClick = {
                focusManager.clearFocus()
                showConfirm.value = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 22.dp)
                .height(48.dp),
            enabled = valid && !vm.busy.value,
            shape = RoundedCornerShape(13.dp)
        ) {
            // The content receives whether a valid, non-null amount exists, together with the
            // amount itself.
            RechargeButtonContent(valid && amount != null, amount).Content(this)
        }
    }

    // The dialog reads amount, valid and the target label afresh on each recomposition; its text
    // shows the amount through yuan, for example 1000 fen as "10", because stripTrailingZeros
    // drops the ".00".
    if (showConfirm.value) {
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showConfirm.value = false
                        if (amount != null) {
                            // The dialog closes before proceed runs, and proceed receives the
                            // target's account id rather than its label.
                            proceed(amount, selectedTarget.value)
                        }
                    },
                    enabled = valid
                ) {
                    Text("确认")
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm.value = false }) {
                    Text("取消")
                }
            },
            title = { Text("确认充值") },
            text = {
                val target = targets.firstOrNull { it.first == selectedTarget.value }?.second ?: ""
                Text("$target ${amount?.let(::yuan) ?: ""}元")
            }
        )
    }
}

// Amounts are held in fen and shown in yuan: 1050 reads "10.5".
private fun yuan(fen: Long) = java.math.BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString()
