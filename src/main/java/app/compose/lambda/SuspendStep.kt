package app.compose.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ui.SuspendRunner

 /**
  * Each call parks in the delegate slot and resumes the one parked before it, so at most one
  * caller waits at a time.
  */
 class SuspendStep : SuspendRunner {
    @JvmField var stopped = false
    @JvmField var delegate: Continuation<Unit>? = null

    override suspend fun runSuspending() {
        if (stopped) return
        val old = delegate
        // Parks this call, then wakes the caller that waited before it; this one waits until the
        // next call resumes it.
        suspendCoroutine<Unit> { delegate = it; old?.resume(Unit) }
    }
}
