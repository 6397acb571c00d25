/*
 * Runs coroutine work on behalf of the current account and discards it when the account changes.
 * Each launch compares the identity list with the last owner; a difference cancels every tracked
 * job and bumps the generation. The block receives a Request that captured the generation and
 * identity, so it can check staleness around each call.
 */
package cn.torvera.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal class AccountRequests(
    private val scope: CoroutineScope,
    private val identity: () -> List<String>
) {
    /**
     * Bumped by invalidate; any Request holding an older epoch reports itself stale.
     */
    private var generation = 0L
    private var owner: List<String>? = null
    private val jobs = mutableSetOf<Job>()

    fun invalidate() {
        generation++
        jobs.toList().forEach { it.cancel() }
        jobs.clear()
    }

    fun launch(block: suspend Request.() -> Unit): Job {
        val currentOwner = identity()
        // A new identity cancels all earlier jobs before the new one is tracked.
        if (owner != currentOwner) {
            invalidate()
            owner = currentOwner
        }
        val request = Request(generation, currentOwner)
        // Started only once the job is tracked and its completion handler is registered
        val job = scope.launch(start = CoroutineStart.LAZY) {
            request.ensureCurrent()
            block(request)
        }
        jobs += job
        job.invokeOnCompletion { jobs -= job }; job.start(); return job
    }

    inner class Request(
        private val epoch: Long,
        private val captured: List<String>
    ) {
        suspend fun ensureCurrent() {
            coroutineContext.ensureActive()
            if (!isCurrent()) throw CancellationException("Account changed")
        }

        /**
         * A request is also stale when the identity is empty or its first element is blank.
         */
        fun isCurrent(): Boolean =
            generation == epoch && captured == identity() && captured.firstOrNull()?.isNotBlank() == true

        /**
         * Checks before and after the call; if the call throws after the account changed, the
         * caller sees a CancellationException instead of the original error.
         */
        suspend fun <T> request(call: suspend () -> T): T {
            ensureCurrent()
            try {
                return call().also { ensureCurrent() }
            } catch (e: Exception) {
                ensureCurrent(); throw e
            }
        }
    }
}
