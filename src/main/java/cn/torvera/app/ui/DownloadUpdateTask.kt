/*
 * Runs one app update download and install, reporting everything through MainViewModel fields that
 * the UI reads. run sets the downloading flag, resets progress and error, downloads through
 * UpdateManager with a progress callback, then passes the file to the installer. Any failure ends
 * as a message in updateError, and the downloading flag is cleared on every exit path.
 */
package cn.torvera.app.ui

import android.content.Context
import cn.torvera.app.utils.UpdateDownloadProgress
import cn.torvera.app.utils.UpdateInfo
import cn.torvera.app.utils.UpdateManager
import kotlinx.coroutines.CancellationException

/**
 * 下载并安装 APK。
 *
 * 下载 → 安装 → showUpdateDialog=false。
 * 下载或安装失败时写入 updateError；下载进度回写 ViewModel 字段。
 */
internal class DownloadUpdateTask(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val info: UpdateInfo
) {
    /**
     * Suspends until both the download and the install hand-off finish, so call it from a
     * coroutine.
     */
    suspend fun run() {
        viewModel.downloadingUpdate = true
        viewModel.updateDownload = UpdateDownloadProgress()
        viewModel.updateError = null
        try {
            val downloadResult = UpdateManager.downloadApk(
                context,
                info,
                { progress -> onDownloadProgress(viewModel, progress) }
            )
            // A failed Result shows its exception's message, or fixed text when that message is
            // null.
            if (downloadResult.isFailure) {
                viewModel.updateError = downloadResult.exceptionOrNull()?.message ?: "安装包下载失败，请稍后重试"
                return
            }
            val file = downloadResult.getOrNull()
            // A successful Result that holds a null file is still treated as an error.
            if (file == null) {
                viewModel.updateError = "安装包解析异常"
                return
            }

            val installResult = UpdateManager.installApk(context, file)
            if (installResult.isSuccess) {
                // The dialog closes only once the installer has opened, so an install error stays
                // visible in it.
                viewModel.showUpdateDialog = false
            } else {
                viewModel.updateError = installResult.exceptionOrNull()?.message ?: "无法打开安装器，请稍后重试"
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, because the generic Exception
            // handler below would otherwise catch it and report it as an error.
            throw e
        } catch (_: Exception) {
            viewModel.updateError = "下载更新异常，请稍后重试"
        } finally {
            // Runs after the early returns and after cancellation too, so the UI cannot stay stuck
            // showing a download.
            viewModel.downloadingUpdate = false
        }
    }

    companion object {
        /**
         * 下载进度回调：写入 ViewModel。
         */
        private fun onDownloadProgress(viewModel: MainViewModel, progress: UpdateDownloadProgress) {
            // Replaces the whole progress object each time downloadApk reports.
            viewModel.updateDownload = progress
        }
    }
}
