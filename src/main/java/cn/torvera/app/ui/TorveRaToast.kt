/*
 * Shows a short-lived message bar near the bottom of the screen for a caller-owned message string.
 * Each new non-blank message is copied into local state and shown. It stays for a length-based
 * time, which the accessibility manager may adjust, then animates out before onDismiss runs so the
 * caller can clear its message. The icon is picked from keywords in the shown text.
 */
package cn.torvera.app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors
import kotlinx.coroutines.delay

/**
 * 自定义 Toast
 *
 *   - 底部浮条
 *   - 语义图标（✓ / ✗ / ⓘ / 复制）
 *   - 渐显 + 上滑的入场，渐隐 + 下滑的出场
 *   - 按文字长度 2.6 / 4.2 秒后自动消失（按无障碍设置调整）
 */
@Composable
fun TorveRaToast(
    message: String?,
    sizeDp: Dp = 88.dp,
    onDismiss: () -> Unit
) {
    // visible drives AnimatedVisibility. displayed keeps the last text, so the bar never goes
    // empty while it animates out, even after a blank message hides it.
    var visible by remember { mutableStateOf(false) }
    var displayed by remember { mutableStateOf("") }
    // The effect is keyed only on message, so this lets it call the newest onDismiss after the
    // delays without restarting the timer.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    val accessibilityManager = LocalAccessibilityManager.current

    // 当 message 变化时：更新内容 → 显示 → 按长度延时后隐藏
    LaunchedEffect(message) {
        // A null or blank message only hides the bar and never calls onDismiss. A new message
        // restarts the effect and cancels the pending delays, so the earlier message never reaches
        // onDismiss.
        if (message.isNullOrBlank()) {
            visible = false
            return@LaunchedEffect
        }
        displayed = message
        visible = true
        // A 30-character message gets 4200 ms, while one of 24 or fewer characters gets 2600 ms.
        val duration = if (message.length > 24) 4200L else 2600L
        // With no accessibility manager, the base duration is used unchanged.
        val timeout = accessibilityManager?.calculateRecommendedTimeoutMillis(
            duration,
            containsIcons = true,
            containsText = true
        ) ?: duration
        delay(timeout)
        visible = false
        // 出场动画结束后调用 onDismiss
        delay(160)
        currentOnDismiss()
    }

    // ---- 图标推断 ----
    val icon = when {
        // Order matters: error keywords are checked first, so text containing both an error
        // keyword and the copy keyword shows the error icon.
        displayed.contains("失败") || displayed.contains("错误") || displayed.contains("异常") ->
            Icons.Outlined.ErrorOutline
        displayed.contains("复制") ->
            Icons.Outlined.ContentCopy
        displayed.contains("成功") || displayed.startsWith("已") ->
            Icons.Outlined.Check
        else ->
            Icons.Outlined.Info
    }

    // Navigation-bar and IME padding keep the bar above the system bars and the soft keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp, vertical = 8.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // sizeDp lifts the bar by that much extra bottom padding, 88 dp by default. Enter starts a
        // quarter of the bar's height lower, and exit drops it by a fifth.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .padding(bottom = sizeDp),
            enter = fadeIn(tween(160)) + slideInVertically(
                animationSpec = tween(180),
                initialOffsetY = { it / 4 }
            ),
            exit = fadeOut(tween(120)) + slideOutVertically(
                animationSpec = tween(140),
                targetOffsetY = { it / 5 }
            )
        ) {
            Surface(
                modifier = Modifier
                    .widthIn(max = 360.dp)
                    .semantics { liveRegion = LiveRegionMode.Polite },
                shape = RoundedCornerShape(16.dp),
                color = AppColors.solidSurface,
                shadowElevation = 3.dp,
                border = BorderStroke(0.5.dp, AppColors.border)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 13.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.accent
                    )
                    // Long messages are cut with an ellipsis after four lines, within the 360 dp
                    // maximum width.
                    Text(
                        text = displayed,
                        color = AppColors.textPrimary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )
                }
            }
        }
    }
}

/** The explicit-composer entry its restart lambda (TorveRaToastAction) calls: sizeDp in dp. */
@Suppress("UNCHECKED_CAST")
fun showTorveRaToast(message: String?, sizeDp: Float, onDismiss: () -> Unit, changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, force: Int) {
    // If defaults has bit value 2 set, sizeDp is ignored and the 88 dp default applies; otherwise
    // the Float becomes Dp. The lambda then runs with changed having its lowest bit set.
    val content: @Composable () -> Unit = { if (defaults and 2 != 0) TorveRaToast(message, onDismiss = onDismiss) else TorveRaToast(message, sizeDp.dp, onDismiss) }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
}
