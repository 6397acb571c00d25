package cn.torvera.app.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Query every manifest source and return the highest-versionCode update among them.
 *
 * Replies are collected until one of them reaches [minimumVersion] or every source has
 * answered. Once such a reply is held, the remaining sources get up to [settleMillis] more
 * to answer in case one of them offers an even higher version. The total wait is capped
 * at [timeoutMillis].
 *
 * A source whose fetch fails counts as answered with nothing; if no source delivers an
 * update, null is returned.
 */
suspend fun collectManifests(
    sources: List<String>,
    minimumVersion: Int,
    settleMillis: Long = 500,
    timeoutMillis: Long = 10000,
    fetch: suspend (String) -> UpdateInfo?,
): UpdateInfo? = coroutineScope {
    // Unbounded so a late source never suspends in send after collection has stopped.
    val replies = Channel<UpdateInfo?>(Channel.UNLIMITED)
    val jobs = sources.map { source ->
        launch {
            val answer = try {
                fetch(source)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            replies.send(answer)
        }
    }

    var best: UpdateInfo? = null
    var received = 0

    suspend fun receive() {
        val answer = replies.receive()
        received++
        if (answer != null && answer.versionCode > (best?.versionCode ?: 0)) best = answer
    }

    try {
        withTimeoutOrNull(timeoutMillis) {
            // Wait until some source reports at least minimumVersion
            do {
                // Stops once every source has answered, so an empty list returns null without
                // blocking in receive.
                if (received >= sources.size) return@withTimeoutOrNull
                receive()
            } while ((best?.versionCode ?: 0) < minimumVersion)
            // One exists - give the other sources a moment in case one advertises a newer
            // build than the one we are holding
            withTimeoutOrNull(settleMillis) {
                while (received < sources.size) receive()
            }
        }
        // Whatever arrived before a timeout is still returned.
        best
    } finally {
        // Without this, coroutineScope would wait for slow fetches past the timeout.
        jobs.forEach { it.cancel() }
    }
}
