/*
 * Returns a DisposableEffectResult whose dispose tears down the view model's work when the effect
 * leaves composition. The steps run in the order written, with the observer removed before the
 * view model is touched; a null job is skipped.
 */
package cn.torvera.app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.school.ElectricViewModel

/**
 * 移除 LifecycleObserver，将 initialized 置为 false，
 * 停止 VM 的后台任务、取消其协程并清除忙碌状态。
 */
fun OnDisposeCampus(
    lifecycle: Lifecycle,
    observer: LifecycleObserver,
    campus: ElectricViewModel,
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        campus.initialized = false
        campus.stop()
        campus.job?.cancel(null)
        campus.setBusy(false)
    }
}
