package cn.torvera.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors

/**
 * Wraps MainScreenLambda1 in a composable lambda instance keyed by a fixed integer, so the runtime
 * can recognise the same group across recompositions; changing the key makes it a different group.
 */
internal val lambda1 = composableLambdaInstance(220660961, false, MainScreenLambda1)

internal val lambda2: @Composable RowScope.() -> Unit = {
                                        Text("重试")
                                    }

internal val lambda3: @Composable LazyItemScope.() -> Unit = {
                Text(
                    text = "使用中的设备",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

internal val lambda4: @Composable LazyItemScope.() -> Unit = {
                Text(
                    text = "常用饮水机",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

/**
 * An empty composable slot, used where a slot must be filled but should draw nothing.
 */
internal val lambda5: @Composable () -> Unit = {}

internal val lambda6: @Composable RowScope.() -> Unit = {
                Text("取消")
            }

/**
 * Shows a spinner beside the message while a device is confirmed as on; the Row centres both
 * across the full width.
 */
internal val lambda7: @Composable () -> Unit = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The indicator is sized at 24 dp with a 2.5 dp stroke so it fits beside one
                    // line of text.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = AppColors.accent,
                        strokeWidth = 2.5.dp
                    )
                    // Keeps 12 dp between the spinner and the message.
                    Spacer(Modifier.width(12.dp))
                    Text("正在确认设备是否开启，请稍候", color = AppColors.textSecondary)
                }
            }

internal val lambda8: @Composable RowScope.() -> Unit = {
                Text("确 认")
            }

internal val lambda9: @Composable () -> Unit = {}

/**
 * Fills the width so that TextAlign.Center centres the title across the whole slot rather than
 * within the text's own width.
 */
internal val lambda10: @Composable () -> Unit = {
            Text(
                "用水已完成",
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

/**
 * Uses the onAccent colour, so this label is meant to sit on an accent-coloured button.
 */
internal val lambda11: @Composable RowScope.() -> Unit = {
                        Text("查看", color = AppColors.onAccent)
                    }

internal val lambda12: @Composable RowScope.() -> Unit = {
                                Text("出水", fontSize = 13.sp)
                            }

internal val lambda13: @Composable RowScope.() -> Unit = {
                Text("移除")
            }

internal val lambda14: @Composable RowScope.() -> Unit = {
                Text("取消")
            }

internal val lambda15: @Composable () -> Unit = {
            Text("移除常用设备？")
        }
