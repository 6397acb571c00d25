/*
 * Downloads an update archive from a list of mirror URLs by racing them two at a time and saving
 * the first one that responds and starts with a ZIP header. download drives the loop. openFastest
 * returns a Transfer holding the winning response and the bytes already read to check it. download
 * then writes those bytes and the rest of the body to a ".part" file, reports progress, runs the
 * caller's validation and renames the file onto the target. A failing source moves the loop on to
 * the remaining URLs, and cancellation cancels the calls in flight and removes the partial file.
 */
package cn.torvera.app.utils

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resumeWithException

internal class UpdateDownloader(private val client: OkHttpClient) {
    /** Races the given URLs and returns the first response whose body starts like a ZIP archive. */
    private suspend fun openFastest(urls: List<String>): Transfer = suspendCancellableCoroutine { continuation ->
        val calls = urls.map { url ->
            client.newCall(Request.Builder().url(url).header("User-Agent", "Sample-Updater").build())
        }
        // claimed lets exactly one callback resume the continuation, whether with a winner or with
        // the final failure; pending counts calls that have not yet failed.
        val claimed = AtomicBoolean(false)
        val pending = AtomicInteger(calls.size)
        // Cancelling the coroutine aborts every call, so the remaining callbacks fail and release
        // their responses.
        continuation.invokeOnCancellation { calls.forEach { it.cancel() } }
        // Only the last failing call reports the error, and only if no call has already won; with
        // two candidates, a single failure resumes nothing.
        fun failed() {
            if (pending.decrementAndGet() == 0 && claimed.compareAndSet(false, true)) {
                continuation.resumeWithException(IOException("下载源暂时无法连接，请稍后重试"))
            }
        }
        calls.forEachIndexed { index, call ->
            call.enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) = failed()

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            if (!response.isSuccessful) throw IOException("下载源未返回安装包")
                            val source = response.body?.source()?.inputStream() ?: throw IOException("安装包内容为空")
                            // Up to ZipPrefix bytes are read before the race is decided, so a
                            // source serving a non-ZIP body with a success status loses here
                            // instead of being saved.
                            val buffer = ByteArray(ZipPrefix)
                            var bytesRead = 0
                            while (bytesRead < buffer.size) {
                                // The header is rechecked after every read once four bytes are in,
                                // so a bad body fails before the buffer fills.
                                val count = source.read(buffer, bytesRead, buffer.size - bytesRead)
                                if (count < 0) break
                                bytesRead += count
                                // The body must start with the ZIP local file header "PK\u0003\u0004".
                                if (bytesRead >= 4 &&
                                    (buffer[0] != 'P'.code.toByte() || buffer[1] != 'K'.code.toByte() ||
                                        buffer[2] != 3.toByte() || buffer[3] != 4.toByte())
                                ) throw IOException("下载源返回的内容不是安装包")
                            }
                            // A body shorter than four bytes cannot be checked and counts as a
                            // failure.
                            if (bytesRead < 4) throw IOException("安装包内容不完整")
                            val transfer = Transfer(urls[index], call, response, buffer.copyOf(bytesRead))
                            // Calls that finish after the winner only close their response; the
                            // onCancellation lambda closes the winning response if the coroutine
                            // is cancelled before taking it.
                            if (claimed.compareAndSet(false, true)) {
                                continuation.resume(transfer) { transfer.close() }
                                calls.forEach { if (it !== call) it.cancel() }
                            } else {
                                response.close()
                            }
                        } catch (e: Exception) {
                            // Any error, including a failed header check, counts once against
                            // pending.
                            response.close()
                            failed()
                        }
                    }
                },
            )
        }
    }

    /**
     * Maps the URL's host to a label shown in progress; unlisted hosts get the fallback label.
     */
    private fun sourceName(url: String): String = when (Request.Builder().url(url).build().url.host) {
        "github.com", "release-assets.githubusercontent.com" -> "GitHub"
        "gitee.com", "foruda.gitee.com" -> "Gitee"
        else -> "备用下载源"
    }

    suspend fun download(
        urls: List<String>,
        target: File,
        onProgress: suspend (UpdateDownloadProgress) -> Unit,
        validate: (File) -> Unit,
    ) {
        require(urls.isNotEmpty())
        val partial = File("${target.path}.part")
        try {
            var lastError: Exception? = null
            // Duplicates are dropped so a mirror is never raced against itself.
            val pending = urls.distinct().toMutableList()
            while (pending.isNotEmpty()) {
                currentCoroutineContext().ensureActive()
                onProgress(UpdateDownloadProgress())
                // Sources are raced in pairs in list order; with three URLs, the third is tried
                // only if both of the first fail or the winner's download fails.
                val candidates = pending.take(2)
                val transfer = try {
                    openFastest(candidates)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    lastError = e
                    pending.removeAll(candidates)
                    continue
                }
                // Only the winner is removed; the other candidate stays pending and can be raced
                // again next round.
                pending.remove(transfer.url)
                // A failed transfer is recorded and the next remaining source is tried.
                try {
                    transfer.use {
                        val body = transfer.response.body!!
                        val total = body.contentLength()
                        val sourceName = sourceName(transfer.url)
                        // The checked prefix was already consumed from the body, so counting
                        // starts at its size and the final count is comparable to contentLength.
                        var downloadedBefore = transfer.prefix.size.toLong()
                        var downloaded = downloadedBefore
                        var speed = 0L
                        var measuredAt = System.nanoTime()
                        // FileOutputStream truncates, so a retry overwrites bytes left by an
                        // earlier failed source.
                        FileOutputStream(partial).use { output ->
                            output.write(transfer.prefix)
                            onProgress(
                                UpdateDownloadProgress(
                                    phase = UpdateDownloadPhase.DOWNLOADING,
                                    bytes = downloaded,
                                    totalBytes = total,
                                    bytesPerSecond = speed,
                                    source = sourceName,
                                ),
                            )
                            val input = body.source().inputStream()
                            val buffer = ByteArray(64 * 1024)
                            do {
                                currentCoroutineContext().ensureActive()
                                val count = input.read(buffer)
                                if (count < 0) break
                                output.write(buffer, 0, count)
                                downloaded += count
                                val now = System.nanoTime()
                                val elapsed = now - measuredAt
                                if (elapsed >= 200_000_000L) {
                                    // Speed covers each window of at least 200 ms, e.g. 1,000,000
                                    // bytes over 250,000,000 ns gives 4,000,000 bytes per second.
                                    speed = ((downloaded - downloadedBefore) * 1_000_000_000.0 / elapsed).toLong()
                                    onProgress(
                                        UpdateDownloadProgress(
                                            phase = UpdateDownloadPhase.DOWNLOADING,
                                            bytes = downloaded,
                                            totalBytes = total,
                                            bytesPerSecond = speed,
                                            source = sourceName,
                                        ),
                                    )
                                    downloadedBefore = downloaded
                                    measuredAt = now
                                }
                            } while (true)
                        }
                        // contentLength is -1 when the server sends no length, and then
                        // completeness is not checked.
                        if (total >= 0L && downloaded != total) throw IOException("安装包下载不完整")
                        onProgress(
                            UpdateDownloadProgress(
                                phase = UpdateDownloadPhase.VERIFYING,
                                bytes = downloaded,
                                totalBytes = total,
                                bytesPerSecond = speed,
                                source = sourceName,
                            ),
                        )
                        // validate rejects by throwing, which is recorded like any other source
                        // failure.
                        validate(partial)
                        if (!partial.renameTo(target)) throw IOException("无法保存安装包，请检查剩余空间")
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // use has already closed the transfer, and the loop goes on with the remaining
                    // sources.
                    lastError = e
                    continue
                }
                partial.delete()
                return
            }
            // Once every source is used up, the last recorded error is thrown.
            throw lastError ?: IOException("安装包下载失败，请稍后重试")
        } catch (e: Throwable) {
            // Removes the partial file on every exceptional exit, cancellation included, before
            // rethrowing.
            partial.delete()
            throw e
        }
    }

    /**
     * Closing releases the response and its connection; prefix holds the body bytes read before
     * the transfer was handed over.
     */
    class Transfer(val url: String, val call: Call, val response: Response, val prefix: ByteArray) : Closeable {
        override fun close() = response.close()
    }

    private companion object {
        const val ZipPrefix = 256 * 1024
    }
}
