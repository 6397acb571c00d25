/*
 * Returns a DisposableEffectResult, so nothing happens when this is called; the brightness restore
 * runs only when Compose calls dispose.
 */
package cn.torvera.app.ui

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/** 启用时恢复原先的亮度并取消屏幕常亮 */
fun OnDisposeBrightness(
    enabled: Boolean,
    activity: Activity,
    previous: Float,
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        if (enabled) {
            val lp = activity.window.attributes
            lp.screenBrightness = previous
            // The params must be assigned back, because editing the attributes object alone does
            // not notify the window to apply the new brightness.
            activity.window.attributes = lp
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
