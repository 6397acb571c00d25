/*
 * Builds a scrollable payment-code screen from an ElectricViewModel, top to bottom: an account
 * chip row, a progress bar while refreshing, a heading, a white square holding the QR image, a
 * message, or a spinner, then a footer, a code-method chip row and two preference switches. It
 * reads the view model's values on each composition and routes every click through a remembered
 * callback built from the context. The QR bitmap lives in a remembered MutableState that
 * EncodedCodeProducer fills, with the pixel work done by QrBitmapEncoder on Dispatchers.Default.
 * The bitmap is stored paired with the code it came from, so a bitmap left over from an earlier
 * code is never shown. The top-level helpers each invoke their callback first and then act on the
 * view model.
 */
@file:JvmName("UnifiedCardPageKt")
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.torvera.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.school.CampusCard
import app.school.CodeMethod
import app.school.ElectricViewModel
import cn.torvera.app.ui.theme.AppColors
import cn.torvera.app.utils.HapticHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.ComposeRuntime
import app.compose.ComposeUi
import app.compose.Coroutines
import app.compose.Foundation
import app.compose.Material3
import com.google.zxing.EncodeHintType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.graphics.Color
import app.charge.QrEncoder
import app.compose.produceStateEffect
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.createFailure

/**
 * Renders the page through the explicit Composer API, taking the caller's changed bits for vm and
 * ending by registering itself to be re-run with the same vm.
 */
fun UnifiedCardPage(vm: ElectricViewModel, composer: Composer, changed: Int) {
        composer.startRestartGroup(1661469759)
        
        // When the caller has left vm's bits unset, vm is compared by instance with the last
        // composition and the result is merged into dirty; otherwise the caller's bits are used as
        // they are.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(vm)) 4 else 2) else changed
        
        // The body runs unless dirty reports vm unchanged and the composer is skipping; in that
        // case skipToGroupEnd keeps the previous output.
        if ((dirty and 3) != 2 || !composer.skipping) {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceableGroup(-1071628069)
                val contextChanged = composer.changedInstance(context)
                // The slot is rebuilt only when the context instance changes, so tick stays the
                // same object across recompositions, and every callback below that is keyed on
                // changed(tick) keeps its own remembered instance.
                var slot = composer.rememberedValue()
                if (contextChanged || slot === Composer.Empty) {
                        slot = ContextDispatchAction(context, 7)
                        composer.updateRememberedValue(slot)
                }
                val tick = slot as Function0<Any?>
                composer.endReplaceableGroup()
                // The scroll state is remembered, so the scroll position survives recomposition.
                val modifier = Modifier.fillMaxSize().verticalScroll(Foundation.rememberScrollState(composer))
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val applyNode = ComposeUi.modifierMaterializerOf(modifier)
                // Each layout node follows one pattern: a node is created on first insertion and
                // reused afterwards, its measure policy and locals are set, and the key hash is
                // written only when inserting or when the remembered hash differs.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUi.NodeConstructor) else composer.useNode()
                ComposeRuntime.set(measurePolicy, composer, ComposeUi.SetMeasurePolicy)
                ComposeRuntime.set(localMap, composer, ComposeUi.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeRuntime.setCompositeKeyHash(keyHash, composer, keyHash, ComposeUi.SetCompositeKeyHash)
                }
                ComposeRuntime.materialize(composer, applyNode, composer, 0, 2058660585)
                composer.startReplaceableGroup(457391795)
                // With zero or one account the chooser row is left out entirely, so a
                // single-account user sees no chips.
                val list = vm.getAccounts()
                
                if (list.size > 1) {
                        val modifier2 = Modifier.horizontalScroll(Foundation.rememberScrollState(composer))
                        val arrangement = Arrangement.spacedBy(8f.dp)
                        composer.startReplaceableGroup(693286680)
                        val measurePolicy2 = Foundation.rowMeasurePolicy(arrangement, Alignment.Top, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHash2 = composer.compoundKeyHash
                        val localMap2 = composer.currentCompositionLocalMap
                        val applyNode2 = ComposeUi.modifierMaterializerOf(modifier2)
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(ComposeUi.NodeConstructor) else composer.useNode()
                        ComposeRuntime.set(measurePolicy2, composer, ComposeUi.SetMeasurePolicy)
                        ComposeRuntime.set(localMap2, composer, ComposeUi.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != keyHash2) {
                                ComposeRuntime.setCompositeKeyHash(keyHash2, composer, keyHash2, ComposeUi.SetCompositeKeyHash)
                        }
                        ComposeRuntime.materialize(composer, applyNode2, composer, 0, 2058660585)
                        composer.startReplaceableGroup(-160335600)
                        
                        // Each chip reads the selected account on its own pass; if
                        // findSelectedAccount returns null, the comparison below is true only for
                        // a card whose account is itself null.
                        for (card in vm.getAccounts()) {
                                val selected = vm.findSelectedAccount()
                                
                                val isEqual = selected?.account == card.account
                                
                                composer.startReplaceableGroup(119579837)
                                // The click lambda below is rebuilt from these three checks; the
                                // card is compared by instance, not by equals.
                                val tickChanged = composer.changed(tick)
                                val vmChanged = composer.changedInstance(vm)
                                val cardChanged = composer.changedInstance(card)
                                var selectSlot = composer.rememberedValue()
                                // The click lambda is rebuilt when the haptic tick, the view
                                // model or the card changes, so a chip never keeps a stale card.
                                val isInvalid = tickChanged or vmChanged or cardChanged || selectSlot === Composer.Empty
                                
                                if (isInvalid) {
                                        selectSlot = UserScreenDispatcher(tick, vm, card, 9)
                                        composer.updateRememberedValue(selectSlot)
                                }
                                val selectCallback = selectSlot as Function0<Any?>
                                composer.endReplaceableGroup()
                                
                                val selectedText = card.name
                                
                                // The chip label is a composableLambda that skips re-running Text
                                // when its own changed bits report nothing new and the composer is
                                // skipping.
                                Material3.FilterChip(
                                        isEqual,
                                        selectCallback,
                                        composableLambda(composer, 1026184783, true) { c: Any?, state: Any? ->
                                                if (((state as Number).toInt() and 3) == 2 && (c as Composer).skipping) {
                                                        (c as Composer).skipToGroupEnd()
                                                } else {
                                                        // The label shows the card's name, captured into
                                                        // selectedText before the lambda is built.
                                                        Material3.Text(selectedText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c as Composer, 0, 0, 131070)
                                                }
                                                Unit
                                        },
                                        null, false, null, null, null, null, null, composer, 384, 4088
                                )
                        }
                        ComposeRuntime.endGroups(composer, false, false, true, false)
                        composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(457401785)
                // The bar is emitted only while refreshing is true, and it spans the full width
                // above the heading.
                if (vm.refreshing.value) {
                        val mod = Modifier.fillMaxWidth(1.0f)
                        Material3.LinearProgressIndicator(mod, 0L, 0L, composer, 6, 14)
                }
                composer.endReplaceableGroup()
                
                // The heading is centered horizontally, with 8dp above and 18dp below, in the
                // accent color at 14sp.
                val accentColor = AppColors.getAccent(composer, 6)
                val paddingModifier = HorizontalAlignElement(Alignment.CenterHorizontally).padding(0.0f.dp, 8.0f.dp, 0.0f.dp, 18f.dp)
                Material3.Text("\u4ed8\u6b3e\u7801", paddingModifier, accentColor, ComposeUi.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056)
                
                // selectedString is null when either paymentCode or its inner value is null; every
                // branch below keys on it.
                val selectedString = vm.paymentCode.value?.value
                
                composer.startReplaceableGroup(457413339)
                // The producer is rebuilt whenever selectedString changes by equals, so it always
                // captures the current code.
                val refreshBitmap = composer.changed(selectedString)
                var bitmapSlot = composer.rememberedValue()
                if (refreshBitmap || bitmapSlot === Composer.Empty) {
                        // The second argument is the null completion that a fresh SuspendLambda
                        // starts with; create supplies the real one when the effect runs.
                        bitmapSlot = EncodedCodeProducer(selectedString, null)
                        composer.updateRememberedValue(bitmapSlot)
                }
                val encodeProducer = bitmapSlot as Function2<Any?, Any?, Any?>
                composer.endReplaceableGroup()
                
                composer.startReplaceableGroup(-1928268701)
                composer.startReplaceableGroup(-492369756)
                // The bitmap state is remembered without a key, so it outlives changes of code,
                // which is why the pair's first element is checked below.
                var qrSlot = composer.rememberedValue()
                if (qrSlot === Composer.Empty) {
                        qrSlot = mutableStateOf(null, structuralEqualityPolicy())
                        composer.updateRememberedValue(qrSlot)
                }
                composer.endReplaceableGroup()
                val qrBitmapState = qrSlot as MutableState<Any?>
                
                // Because the effect is keyed on selectedString, a new code cancels the running
                // encode and starts one with the producer rebuilt above.
                val effectState = produceStateEffect(encodeProducer, qrBitmapState)
                ComposeRuntime.LaunchedEffect(selectedString, composer, effectState)
                composer.endReplaceableGroup()

                // QR Code Container
                val qrSize = 285f
                // Width is capped at 285dp and otherwise fills the row, aspectRatio 1 makes the
                // height equal to the width, and clip comes before background so the white fill
                // gets the 16dp rounded corners.
                val box = ((((HorizontalAlignElement(Alignment.CenterHorizontally).widthIn(max = qrSize.dp)).fillMaxWidth(1.0f)).aspectRatio(1.0f)).clip(RoundedCornerShape(16.0f.dp))).background(Color.White, RectangleShape)
                
                composer.startReplaceableGroup(733328855)
                // Children of the square are placed at bottom center, which affects the message
                // column and the spinner; the image fills the whole box.
                val boxMeasure = Foundation.rememberBoxMeasurePolicy(Alignment.BottomCenter, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash3 = composer.compoundKeyHash
                val localMap3 = composer.currentCompositionLocalMap
                val applyNode3 = ComposeUi.modifierMaterializerOf(box)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUi.NodeConstructor) else composer.useNode()
                ComposeRuntime.set(boxMeasure, composer, ComposeUi.SetMeasurePolicy)
                ComposeRuntime.set(localMap3, composer, ComposeUi.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHash3) {
                        ComposeRuntime.setCompositeKeyHash(keyHash3, composer, keyHash3, ComposeUi.SetCompositeKeyHash)
                }
                ComposeRuntime.materialize(composer, applyNode3, composer, 0, 2058660585)
                
                // The encoded bitmap only counts while it belongs to the current code value
                val currentBitmap = qrBitmapState.value as Pair<*, *>?
                val qrReady = currentBitmap?.let {
                        if (it.first == selectedString) it else null
                }?.second as Bitmap?


                if (selectedString != null && vm.secondsLeft.value > 0 && qrReady != null) {
                        composer.startReplaceableGroup(-160289956)
                        // asImageBitmap wraps the Android bitmap for Compose, and fillMaxSize
                        // stretches it over the square.
                        val image = qrReady.asImageBitmap()
                        val qrContent = Modifier.fillMaxSize()
                        Foundation.Image(image, "\u6821\u56ed\u4ed8\u6b3e\u4e8c\u7ef4\u7801", qrContent, null, composer, 432, 248)
                        composer.endReplaceableGroup()
                } else if (!vm.codeLoading.value && (selectedString == null || qrReady != null)) {
                        composer.startReplaceableGroup(-160282455)
                        // The column is padded 20dp inside the square and centers its children
                        // horizontally.
                        val stackModifier = Modifier.padding(20f.dp)
                        composer.startReplaceableGroup(-483455358)
                        val colMeasure = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHash4 = composer.compoundKeyHash
                        val localMap4 = composer.currentCompositionLocalMap
                        val applyNode4 = ComposeUi.modifierMaterializerOf(stackModifier)
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(ComposeUi.NodeConstructor) else composer.useNode()
                        ComposeRuntime.set(colMeasure, composer, ComposeUi.SetMeasurePolicy)
                        ComposeRuntime.set(localMap4, composer, ComposeUi.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != keyHash4) {
                                ComposeRuntime.setCompositeKeyHash(keyHash4, composer, keyHash4, ComposeUi.SetCompositeKeyHash)
                        }
                        ComposeRuntime.materialize(composer, applyNode4, composer, 0, 2058660585)
                        
                        val pendingBill = vm.codeMessage.value
                        // When the view model has no message, the built-in fallback text is shown.
                        val code = pendingBill ?: "\u4ed8\u6b3e\u7801\u6682\u4e0d\u53ef\u7528"
                        
                        val color = Color(4280889131L).value.toLong()
                        val fontSize = ComposeUi.sp(13)
                        // The message is drawn at 13sp in the fixed color converted above to the
                        // long form that the Text call takes.
                        Material3.Text(code, null, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                        
                        composer.startReplaceableGroup(119637014)
                        val tickChanged = composer.changed(tick)
                        val vmChanged = composer.changedInstance(vm)
                        var updateSlot = composer.rememberedValue()
                        // The button callback is rebuilt only when tick or vm changes, because it
                        // captures nothing else.
                        if (tickChanged or vmChanged || updateSlot === Composer.Empty) {
                                updateSlot = UnifiedBillsAction(tick, vm)
                                composer.updateRememberedValue(updateSlot)
                        }
                        val updateCallback = updateSlot as Function0<Any?>
                        composer.endReplaceableGroup()
                        
                        // The button is enabled unless the view model reports that an update is
                        // needed.
                        val enabled = !vm.isNeedsUpdate()
                        // The button's content is a shared singleton lambda, so it is not rebuilt
                        // on each composition.
                        val lambdaContent = `ComposableSingletons$UnifiedCardPageKt`.lambda_1
                        Material3.TextButton(updateCallback, null, enabled, null, null, null, null, lambdaContent, composer, 805306368, 506)
                        
                        ComposeRuntime.endGroups(composer, false, true, false, false)
                        composer.endReplaceableGroup()
                } else {
                        composer.startReplaceableGroup(-160285410)
                        val spaceDim = 26f
                        val progressMod = Modifier.size(spaceDim.dp)
                        // The spinner is a fixed 26dp with a 2dp stroke, shown while loading or
                        // while the bitmap for the current code is still missing.
                        Material3.CircularProgressIndicator(progressMod, 0L, 2f, 0L, 0, composer, 390, 26)
                        composer.endReplaceableGroup()
                }
                
                ComposeRuntime.endGroups(composer, false, true, false, false)
                
                // Footer info
                val footerText = if (vm.paymentCode.value != null) {
                        val seconds = vm.secondsLeft.value
                        "$seconds \u79d2\u540e\u81ea\u52a8\u66f4\u65b0"
                } else {
                        "\u5728\u7ebf\u4ed8\u6b3e\u7801"
                }
                
                val fontSize2 = ComposeUi.sp(12)
                val secondaryColor = AppColors.getTextSecondary(composer, 6)
                val padMod = HorizontalAlignElement(Alignment.CenterHorizontally).padding(0.0f.dp, 10f.dp, 0.0f.dp, 20f.dp)
                // The footer is centered at 12sp in the secondary text color, with 10dp above and
                // 20dp below.
                Material3.Text(footerText, padMod, secondaryColor, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056)
                
                // Code method chips
                composer.startReplaceableGroup(457467346)
                
                // As with accounts, the method chooser appears only when more than one method is
                // offered.
                if (vm.codeMethods.value.size > 1) {
                        val modRoom = Modifier.horizontalScroll(Foundation.rememberScrollState(composer))
                        val arrRoom = Arrangement.spacedBy(8f.dp)
                        composer.startReplaceableGroup(693286680)
                        val measureRoom = Foundation.rowMeasurePolicy(arrRoom, Alignment.Top, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHashRoom = composer.compoundKeyHash
                        val localMapRoom = composer.currentCompositionLocalMap
                        val applyNodeRoom = ComposeUi.modifierMaterializerOf(modRoom)
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(ComposeUi.NodeConstructor) else composer.useNode()
                        ComposeRuntime.set(measureRoom, composer, ComposeUi.SetMeasurePolicy)
                        ComposeRuntime.set(localMapRoom, composer, ComposeUi.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != keyHashRoom) {
                                ComposeRuntime.setCompositeKeyHash(keyHashRoom, composer, keyHashRoom, ComposeUi.SetCompositeKeyHash)
                        }
                        ComposeRuntime.materialize(composer, applyNodeRoom, composer, 0, 2058660585)
                        composer.startReplaceableGroup(-160259925)
                        
                        for (item in vm.codeMethods.value) {
                                // A method counts as selected when its id equals selectedMethodId, which
                                // selectMethod writes.
                                val isSelected = vm.selectedMethodId.value == item.id
                                composer.startReplaceableGroup(119655135)
                                val tickChanged = composer.changed(tick)
                                val vmChanged = composer.changedInstance(vm)
                                // Unlike the card chips, the method item is compared with changed,
                                // which uses equals, so an equal but new item object keeps the
                                // remembered lambda.
                                val itemChanged = composer.changed(item)
                                var methodSlot = composer.rememberedValue()
                                if (tickChanged or vmChanged or itemChanged || methodSlot === Composer.Empty) {
                                        methodSlot = UserScreenDispatcher(tick, vm, item, 10)
                                        composer.updateRememberedValue(methodSlot)
                                }
                                val onSelectMethod = methodSlot as Function0<Any?>
                                composer.endReplaceableGroup()
                                
                                // The chip label shows item.name and skips re-running Text on the
                                // same terms as the account chip label.
                                Material3.FilterChip(
                                        isSelected,
                                        onSelectMethod,
                                        composableLambda(composer, 1361981976, true) { c: Any?, st: Any? ->
                                                if (((st as Number).toInt() and 3) == 2 && (c as Composer).skipping) (c as Composer).skipToGroupEnd() else Material3.Text(item.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c as Composer, 0, 0, 131070)
                                                Unit
                                        },
                                        null, false, null, null, null, null, null, composer, 384, 4088
                                )
                        }
                        ComposeRuntime.endGroups(composer, false, false, true, false)
                        composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                
                // Startup Switch
                val startupModifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 53.0f.dp)
                composer.startReplaceableGroup(693286680)
                val rowMeasure = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHashRow = composer.compoundKeyHash
                val localMapRow = composer.currentCompositionLocalMap
                val applyRow = ComposeUi.modifierMaterializerOf(startupModifier)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUi.NodeConstructor) else composer.useNode()
                ComposeRuntime.set(rowMeasure, composer, ComposeUi.SetMeasurePolicy)
                ComposeRuntime.set(localMapRow, composer, ComposeUi.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHashRow) {
                        ComposeRuntime.setCompositeKeyHash(keyHashRow, composer, keyHashRow, ComposeUi.SetCompositeKeyHash)
                }
                ComposeRuntime.materialize(composer, applyRow, composer, 0, 2058660585)
                
                // rowWeight(1f) lets the label take all leftover width, which pushes the switch to
                // the row's end.
                Material3.Text("\u542f\u52a8\u65f6\u6253\u5f00\u4ed8\u6b3e\u7801", Foundation.rowWeight(1.0f), 0L, ComposeUi.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060)
                
                val checked = vm.startupEnabled.value
                composer.startReplaceableGroup(-160247714)
                val changeStartup = composer.changed(tick)
                val invalidStartup = composer.changedInstance(vm)
                var startupSlot = composer.rememberedValue()
                // The switch handler is rebuilt only when tick or vm changes; it takes one
                // argument because the switch reports the new checked value.
                if (changeStartup or invalidStartup || startupSlot === Composer.Empty) {
                        startupSlot = UnifiedCardPageLambda(tick, vm, 1)
                        composer.updateRememberedValue(startupSlot)
                }
                val clickStartup = startupSlot as Function1<Any?, Any?>
                composer.endReplaceableGroup()
                
                // The switch shows startupEnabled as it stands, so it moves only after the handler
                // writes the new value back to the view model.
                Material3.Switch(checked, clickStartup, null, false, null, null, composer, 0, 124)
                
                ComposeRuntime.endGroups(composer, false, true, false, false)
                
                // Divider
                val borderColor = AppColors.getBorder(composer, 6)
                // The divider separates the two switch rows and uses the theme's border color.
                Material3.HorizontalDivider(null, 0.0f, borderColor, composer, 0, 3)
                
                // Bright Switch
                val brightModifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 53.0f.dp)
                composer.startReplaceableGroup(693286680)
                val rowMeasure2 = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHashRow2 = composer.compoundKeyHash
                val localMapRow2 = composer.currentCompositionLocalMap
                val applyRow2 = ComposeUi.modifierMaterializerOf(brightModifier)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUi.NodeConstructor) else composer.useNode()
                ComposeRuntime.set(rowMeasure2, composer, ComposeUi.SetMeasurePolicy)
                ComposeRuntime.set(localMapRow2, composer, ComposeUi.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHashRow2) {
                        ComposeRuntime.setCompositeKeyHash(keyHashRow2, composer, keyHashRow2, ComposeUi.SetCompositeKeyHash)
                }
                ComposeRuntime.materialize(composer, applyRow2, composer, 0, 2058660585)
                
                Material3.Text("\u51fa\u793a\u65f6\u63d0\u4eae\u5e76\u4fdd\u6301\u4eae\u5c4f", Foundation.rowWeight(1.0f), 0L, ComposeUi.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060)
                
                val brightChecked = vm.brightEnabled.value
                composer.startReplaceableGroup(-160237155)
                val changeBright = composer.changed(tick)
                val invalidBright = composer.changedInstance(vm)
                var brightSlot = composer.rememberedValue()
                if (changeBright or invalidBright || brightSlot === Composer.Empty) {
                        brightSlot = UnifiedCardPageLambda(tick, vm, 0)
                        composer.updateRememberedValue(brightSlot)
                }
                val clickBright = brightSlot as Function1<Any?, Any?>
                composer.endReplaceableGroup()
                
                // The bright switch reads brightEnabled and is wired the same way as the startup
                // switch, through its own remembered handler.
                Material3.Switch(brightChecked, clickBright, null, false, null, null, composer, 0, 124)
                
                ComposeRuntime.endGroups(composer, false, true, false, false)
                
                // The 16dp spacer gives the bottom of the scrolling column some room; the groups
                // are then closed in the reverse order of opening.
                Foundation.Spacer(Modifier.height(16.0f.dp), composer)
                composer.endReplaceableGroup()
                // endNode closes the outer column node opened by the first startReusableNode.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
        } else {
                composer.skipToGroupEnd()
        }
        // endRestartGroup returns a scope only when this composition read something that can
        // invalidate it; the lambda registered on it re-invokes the page with the original changed
        // value.
        val updateScope = composer.endRestartGroup()
        updateScope?.updateScope(ComposeStateAction(changed, 2, vm) as (Composer, Int) -> Unit)
}

// Helpers extracted from lambdas
fun tickHaptic(context: Context) {
    // Delegates straight to HapticHelper.tick with the given context.
    HapticHelper.tick(context)
}

fun renderUnifiedCardPage(vm: ElectricViewModel, changed: Int, composer: Composer, flags: Int) {
    // The lowest changed bit is forced on before the flags go through updateChangedFlags and on to
    // UnifiedCardPage.
    UnifiedCardPage(vm, composer, ComposeRuntime.updateChangedFlags(changed or 1))
}

fun setStartupCode(callback: Function0<*>, vm: ElectricViewModel, checked: Boolean) {
    // The callback runs first, then the state is updated so the switch reflects the choice at
    // once.
    callback.invoke()
    vm.startupEnabled.value = checked
    // apply() commits the in-memory preference immediately and writes to disk in the background,
    // under the key "startup_code".
    vm.prefs.prefs.edit().putBoolean("startup_code", checked).apply()
}

fun refresh(vm: ElectricViewModel, callback: Function0<*>) {
    // The callback runs first, and then the view model reloads whatever account and method are
    // currently selected.
    callback.invoke()
    vm.reloadCurrent()
}

fun selectMethod(callback: Function0<*>, vm: ElectricViewModel, method: CodeMethod) {
    callback.invoke()
    // selectedMethodId is set before reloadCurrent so the reload uses the newly chosen method.
    vm.selectedMethodId.value = method.id
    vm.reloadCurrent()
}

fun setBrightCode(callback: Function0<*>, vm: ElectricViewModel, checked: Boolean) {
    // The bright switch follows the same pattern as setStartupCode, but stores its value under the
    // key "bright_code".
    callback.invoke()
    vm.brightEnabled.value = checked
    vm.prefs.prefs.edit().putBoolean("bright_code", checked).apply()
}

fun selectCode(callback: Function0<*>, vm: ElectricViewModel, card: CampusCard) {
    // Only the card's account is handed to the view model; the rest of the card is not used.
    callback.invoke()
    vm.selectAccount(card.account)
}

// Produces the (code, bitmap) pair for the current code value, encoding it off the main thread
private class EncodedCodeProducer(
    private val codeValue: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This holds the ProduceStateScope passed to create, and it is kept in a field so step 1 can
     * still write the result after a suspension.
     */
    private var producerScope: Any? = null
    /**
     * Step 0 starts the work, step 1 resumes after the encode, and any other value is rejected
     * below.
     */
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each launch gets a new instance with its own label and scope, so one coroutine never
        // shares state with another.
        val task = EncodedCodeProducer(codeValue, completion as Continuation<Any?>)
        task.producerScope = value
        return task as Continuation<Unit>
    }

    /**
     * invoke builds the per-launch instance and runs its first step with a success result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as EncodedCodeProducer).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure delivered at the start is rethrown before any state is touched.
                result.getOrThrow()
                val producer = producerScope as ProduceStateScope<Any?>
                // The old pair is cleared first, so nothing stale is held during the encode; a
                // null code stops here and leaves the value null.
                producer.value = null
                val code = codeValue ?: return Unit
                producerScope = producer
                label = 1
                // Encoding runs on the dispatcher Dispatchers.Default instead of the composing thread; if it
                // suspends, label 1 resumes and stores the result.
                val encoded = Coroutines.withContext(Dispatchers.Default, QrBitmapEncoder(code, null), this)
                // If withContext has suspended, control returns to the dispatcher and the result
                // later arrives through step 1.
                if (encoded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                producer.value = encoded
            }
            1 -> {
                val producer = producerScope as ProduceStateScope<Any?>
                result.getOrThrow()
                // The resumed result is either the encoded pair or null; a failure result is
                // rethrown instead of being stored.
                producer.value = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

// Encodes the code value into an 800x800 QR bitmap, yielding null when encoding fails
private class QrBitmapEncoder(
    private val codeValue: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The launch argument is ignored because the encoder needs only the captured code value.
        return QrBitmapEncoder(codeValue, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as QrBitmapEncoder).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val outcome: Any? = try {
            // The MARGIN hint of 3 asks the ZXing encoder for a quiet zone of three modules around
            // the symbol.
            val matrix = QrEncoder.encode(codeValue, mapOf(Pair(EncodeHintType.MARGIN, 3)))
            // Read each bit of the matrix row by row into black or white ARGB pixels
            val pixels = IntArray(640000)
            // Pixel i maps to column i % 800 and row i / 800; the row picks a run of matrix.rowSize ints
            // and x / 32 the int within it. For example, i = 801 is row 1, column 1, read from int
            // 0 + matrix.rowSize, bit 1.
            for (i in 0 until 640000) {
                val x = i % 800
                val offset = x / 32 + i / 800 * matrix.rowSize
                // Bit (x and 0x1f) of that int holds the module: a set bit paints opaque black and
                // a clear bit opaque white.
                val bits = matrix.bits[offset] ushr (x and 0x1f)
                // Black and white here are the fully opaque Android color ints.
                pixels[i] = if ((bits and 1) != 0) android.graphics.Color.BLACK else android.graphics.Color.WHITE
            }
            // The pixel array is laid out row by row, 800 ints per row, and becomes an 800×800
            // ARGB_8888 bitmap.
            val bitmap = Bitmap.createBitmap(pixels, 800, 800, Bitmap.Config.ARGB_8888)
            // The bitmap is paired with its input, so the page can tell whether it still matches
            // the current code.
            Pair(codeValue, bitmap)
        } catch (e: Throwable) {
            // createFailure wraps the throwable in a Result.Failure, which the return below turns
            // into null.
            createFailure(e)
        }
        // A failed encode is caught and wrapped by createFailure, and that wrapped value comes out as null
        // rather than a pair, so callers see "no bitmap" and never an exception.
        return if (outcome is Result.Failure) null else outcome
    }
}
