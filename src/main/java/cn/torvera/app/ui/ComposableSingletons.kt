package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors

object `ComposableSingletons$CampusCardEntryCardKt` {

    /**
     * Created once and reused, so every caller gets the same lambda object. The false argument
     * marks it as not tracked, since the content reads only fixed strings and AppColors.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon is decorative, so contentDescription is null and screen readers skip it.
            // The title text carries the meaning.
            Icon(
                Icons.Outlined.CreditCard,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.accent
            )
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives this column all the width left after the two icons and the 14dp
            // gap, which keeps the arrow at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "江苏大学一卡通",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    "余额 · 充值 · 付款码",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp
                )
            }
            // The trailing arrow has no description for the same reason as the leading icon.
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.textSecondary
            )
        }
    }
}

object `ComposableSingletons$ChangeUseCodeDialogKt` {

    /**
     * The RowScope receiver lets this text fill a Row-based content slot, such as a button's.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("提交修改")
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("取消", color = AppColors.textSecondary)
    }

    internal val lambda_3: @Composable () -> Unit = {
        Column {
            Text(
                "修改浴室洗澡码",
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(4.dp))
            // This states the rule the user must follow: only the first 5 digits are chosen, and
            // the last 3 are assigned by the system.
            Text(
                "设置前 5 位自定义码，后 3 位由系统动态随机分配",
                color = AppColors.textSecondary,
                fontSize = 12.sp
            )
        }
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text("新 5 位使用码")
    }

    internal val lambda_5: @Composable () -> Unit = {
        // The example has exactly five digits, matching the "新 5 位使用码" label.
        Text("例如：58291")
    }

    internal val lambda_6: @Composable () -> Unit = {
        Text("再次输入确认")
    }
}

object `ComposableSingletons$DeviceDetailDialogKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
}

object `ComposableSingletons$LogViewerDialogKt` {

    /**
     * Unlike the decorative icons above, this close icon has a text label so screen readers can
     * announce it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = "关闭",
            tint = AppColors.textSecondary
        )
    }
}
