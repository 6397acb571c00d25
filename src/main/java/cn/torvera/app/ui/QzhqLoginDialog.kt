package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors

/**
 * Label content for a button; the RowScope receiver lets it be passed straight as a Material
 * button's content slot.
 */
internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        "登录并同步",
    )
}

/**
 * Cancel label, drawn in the secondary text color so it reads as the lesser action.
 */
internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
        "取消",
        color = AppColors.textSecondary,
    )
}

/**
 * Dialog title slot: a heading with a subtitle stacked beneath it.
 */
internal val lambda_3: @Composable () -> Unit = {
    Column {
        Text(
            text = "登录江大后勤热水专区",
            color = AppColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = i2.k_2.j,
        )
        // Keeps a small 4dp gap so the subtitle does not touch the heading.
        Spacer(Modifier.height(4.dp))
        Text(
            text = "用于同步全校各园区浴室水控机 8 位出水使用码（全校通用）",
            color = AppColors.textSecondary,
            fontSize = 12.sp,
        )
    }
}

/**
 * Field label slot for the phone number input, kept small at 12sp.
 */
internal val lambda_4: @Composable () -> Unit = {
    Text("手机号", fontSize = 12.sp)
}

/**
 * Field label slot for the password input.
 */
internal val lambda_5: @Composable () -> Unit = {
    Text("登录密码", fontSize = 12.sp)
}

/**
 * Field label slot for the SMS code input.
 */
internal val lambda_6: @Composable () -> Unit = {
    Text("短信验证码", fontSize = 12.sp)
}
