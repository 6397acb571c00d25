/*
 * Compose screens for electricity recharge. A three-level room picker chooses the room, and a
 * quantity field's fen total is checked against the fee limits before confirmation is enabled. The
 * recharge data lives in the view model. The screen itself keeps only which picker level is open,
 * the typed quantity, and the dialog and agreement flags, and hands these states to the shared
 * content and button composables. The same object also supplies a pull-to-refresh container and a
 * portrait card for a student identity.
 */
package app.charge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.school.BillScreenComposable
import app.school.DialogActionContent
import app.school.DormLocation
import app.school.ElectricViewModel
import app.school.PaymentLambdaCache
import app.school.ReceiptComposable
import app.school.RechargeButton
import app.school.RechargeContent
import app.school.ScreenContent
import app.school.billDetailContent
import app.school.StudentIdentity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

object PaymentScreens {
    @Composable
    internal fun electricPaymentScreen(vm: ElectricViewModel, pay: (DormLocation, String, Long) -> Unit) {
        // 当前打开的选择层级，-1 表示未打开
        val selectedLevel = remember { mutableIntStateOf(-1) }
        // rememberSaveable keeps the typed quantity across configuration changes; the other flags
        // here start over.
        val quantityText = rememberSaveable { mutableStateOf("1") }
        val showConfirm = remember { mutableStateOf(false) }
        // The agreement flag is one state shared by the recharge content, the confirm button and
        // the bill detail, so all three read and write the same value.
        val agreed = remember { mutableStateOf(false) }
        val electricDetail = vm.detail.value
        val feeRules = vm.feeRules.value
        // A null room selection disables confirmation and keeps the confirm dialog hidden.
        val roomSelection = vm.buildRoomSelection()
        // Detail price wins over the fee rules' price; an empty string makes BigDecimal throw, so
        // customFen becomes null.
        val price = electricDetail?.price ?: feeRules?.price ?: ""
        // 数量 × 单价，按分四舍五入；格式不符或非正数时为 null
        val customFen = runCatching {
            // This is the same pattern the amount parser uses; the empty text left after a room
            // change fails it, so the total is null until a quantity is typed again.
            val match = Pattern.compile("[0-9]{1,5}(\\.[0-9]{1,2})?").matcher(quantityText.value).matches()
            if (!match) return@runCatching null
            val amount = BigDecimal(quantityText.value)
            val unitPrice = BigDecimal(price)
            if (amount.signum() <= 0 || unitPrice.signum() <= 0) return@runCatching null
            // For example, quantity "2.5" at price "0.53" is 1.325 yuan, which is 132.5 after the
            // point shift and 133 fen after HALF_UP rounding; a result too large for a Long throws
            // and so becomes null.
            amount.multiply(unitPrice).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact()
                .takeIf { it > 0 }
        }.getOrNull()
        val rulesMin = feeRules?.minFen ?: 1L
        val serverMin = electricDetail?.minFen ?: 1L
        // The stricter minimum wins; rules 100 and detail 500 give 500, and a source not yet
        // loaded counts as 1 fen.
        val electricMin = maxOf(rulesMin, serverMin)
        // The total must lie in the inclusive range electricMin..maxFen; when the detail carries a
        // fixed amount, only that exact total is accepted.
        val confirmEnabled = !vm.isDormLoading() &&
            vm.electricError.value == null &&
            roomSelection != null &&
            electricDetail != null &&
            !electricDetail.blocked &&
            feeRules != null &&
            customFen != null &&
            customFen in electricMin..feeRules.maxFen &&
            (electricDetail.fixedFen == null || electricDetail.fixedFen == customFen)
        // The first level and the fee rules load when the page opens.
        LaunchedEffect(vm) { vm.loadRooms() }
        // The refresh indicator shows while dorm data loads.
        contentBox(vm.isDormLoading(), vm::refreshElectric) {
            // RechargeContent returns a composable lambda that is invoked at once; it receives the
            // mutable states themselves, not their current values.
            RechargeContent(
                vm,
                electricDetail,
                roomSelection,
                selectedLevel,
                quantityText,
                customFen,
                confirmEnabled,
                feeRules,
                electricMin,
                price,
                agreed,
                showConfirm
            )()
        }
        val level = selectedLevel.intValue
        // A negative level means no picker is open, and the sheet leaves composition.
        if (level >= 0) {
            // The level indexes both this title list and the option lists, so it must stay within
            // 0..2.
            val title = listOf("选择区域", "选择楼栋", "选择房间")[level]
            // getOptionLists is indexed by the same level, so each sheet lists the options for the
            // level it was opened for.
            val options = vm.getOptionLists()[level]
            selectionSheet(
                title,
                options,
                { selectedLevel.intValue = -1 }
            ) { option ->
                vm.selectOption(selectedLevel.intValue, option)
                // The level is read in the line above before it is reset here, so selectOption
                // gets the level the sheet was opened for; swapping the two lines would pass -1.
                selectedLevel.intValue = -1
                // Clears the quantity so a value entered for the previous room is not reused.
                quantityText.value = ""
            }
        }
        // If any of the three values turns null while showConfirm is set, the dialog disappears
        // but the flag stays true, so the dialog reappears once they load again.
        if (showConfirm.value && roomSelection != null && customFen != null && feeRules != null) {
            // The confirm button gets the same enable flag as the page, so an amount that became
            // invalid after opening still cannot be paid from the dialog.
            AlertDialog(
                onDismissRequest = { showConfirm.value = false },
                confirmButton = {
                    (RechargeButton(
                        confirmEnabled,
                        pay,
                        roomSelection,
                        quantityText,
                        customFen,
                        agreed,
                        showConfirm
                    ) as @Composable () -> Unit)()
                },
                dismissButton = { (DialogActionContent(showConfirm, 0) as @Composable () -> Unit)() },
                title = PaymentLambdaCache.confirmElectricTitle as @Composable () -> Unit,
                text = { billDetailContent(roomSelection, customFen, feeRules, quantityText, agreed) }
            )
        }
    }

    @Composable
    internal fun selectionSheet(title: String, items: List<app.school.ElectricOption>, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
        // The query is remembered inside the sheet, and the sheet leaves composition whenever the
        // level returns to -1, so each opening starts with an empty query.
        val query = remember { mutableStateOf("") }
        // The option list gets the items, the select callback and the query state; the confirm
        // button is given onDismiss, so it closes the sheet without choosing.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { (ScreenContent(onDismiss, 1) as @Composable () -> Unit)() },
            title = { Text(title) },
            text = { BillScreenComposable(items, onSelect, query, 0)() }
        )
    }

    // 支持下拉刷新的内容容器
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun contentBox(refreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
        // The refreshing flag comes from the caller on every recomposition, so the indicator
        // follows the loading state rather than the gesture alone.
        val refreshState = rememberPullRefreshState(refreshing, onRefresh)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(refreshState)
        ) {
            // Content is drawn first in the Box, so the indicator drawn after it stays on top at
            // the top centre.
            content()
            PullRefreshIndicator(
                refreshing = refreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary
            )
        }
    }

    @Composable
    internal fun bitmapImage(student: StudentIdentity) {
        // The portrait decides the layout: with one, the card is drawn; without one, only the
        // fallback content is drawn.
        val bitmap = student.portrait
        if (bitmap != null) {
            // The card takes the face's proportions (the photo's where there is no face); a zero
            // height yields an infinite or NaN ratio.
            val face = student.background ?: bitmap
            // The card spans the full width with corners rounded at 16 percent; a 300 by 400 face
            // gives a ratio of 0.75, so the card is taller than it is wide.
            PortraitCard(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(face.width.toFloat() / face.height)
                    .clip(RoundedCornerShape(16)),
                null
            ) {
                // The face fills the card; the photo and the texts sit where the template puts them.
                ReceiptComposable(0, student)(this)
            }
            // With a portrait and no texts the name, number and department are drawn under the
            // image; with no portrait only the details card is drawn.
            if (student.texts.isEmpty()) {
                themedBackdrop { ReceiptComposable(1, student)(Unit) }
            }
        } else {
            themedBackdrop { ReceiptComposable(2, student)(Unit) }
        }
    }
}
