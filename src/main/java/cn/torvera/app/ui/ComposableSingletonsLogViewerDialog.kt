package cn.torvera.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors

/**
 * Holds each composable lambda as one shared instance, so every use passes the same object instead
 * of allocating a new one per call.
 */
internal object ComposableSingletonsLogViewerDialog {

    /**
     * Refers to the top-level LogViewerDialogLambda1 rather than an inline lambda; either way the
     * reference stays the same across recompositions.
     */
    val lambda1: @Composable () -> Unit = LogViewerDialogLambda1

    // Label of the share button
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = "\uD83D\uDCE4 分享",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    // Label of the copy-errors button
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = "\uD83D\uDCCB 复制报错",
            color = AppColors.textPrimary,
            fontSize = 12.sp
        )
    }

    // Label of the save-to-phone button
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = "\uD83D\uDCBE 存到手机",
            color = AppColors.textPrimary,
            fontSize = 12.sp
        )
    }

    // Label of the clear-log button
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = "清空日志",
            color = AppColors.danger,
            fontSize = 11.sp
        )
    }
}

/** Title of the log viewer. */
internal val LogViewerDialogLambda1: @Composable () -> Unit = {
    Text("运行与诊断日志", color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
}

