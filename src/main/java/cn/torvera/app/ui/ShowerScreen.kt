/*
 * Draws the full-screen page for a running order as one centred column, and also offers it through
 * showerScreen, an entry that takes an explicit Composer. The active flag drives three choices
 * together: the status colour, the button colour and the button label. One onClick therefore
 * serves both stop and back.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors

/**
 * The page of a running order: device, order, status ("progress / total" when several orders run),
 * detail, and one button: stop while active, else back.
 */
@Composable
fun ShowerScreen(title: String, subtitle: String, status: String, detail: String, progress: Int, total: Int, active: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(title, color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = AppColors.textSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(32.dp))
        // The count is added only when more than one order runs. Status "S" with progress 2 and
        // total 3 reads "S · 2 / 3"; a total of 1 or 0 shows the status alone.
        Text(if (total > 1) "$status · $progress / $total" else status, color = if (active) AppColors.accent else AppColors.textSecondary, fontSize = 20.sp)
        Text(detail, color = AppColors.textSecondary, fontSize = 12.sp)
        Spacer(Modifier.height(32.dp))
        Button(onClick, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(if (active) AppColors.danger else AppColors.accent)) {
            Text(if (active) "停止出水" else "返回", color = AppColors.onAccent)
        }
    }
}

/** The explicit-composer entry its restart lambda (ShowerScreenLambda) calls. */
@Suppress("UNCHECKED_CAST")
fun showerScreen(
    title: String, subtitle: String, status: String, detail: String, progress: Int, total: Int, active: Boolean, onClick: () -> Unit,
    changed: Int, defaults: Int, composer: Composer, force: Int,
) {
    // Wraps the call in a composable lambda and runs it directly on the caller's composer with the
    // caller's change flags.
    val content: @Composable () -> Unit = { ShowerScreen(title, subtitle, status, detail, progress, total, active, onClick) }
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
}
