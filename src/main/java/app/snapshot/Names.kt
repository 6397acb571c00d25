@file:Suppress("ClassName", "unused")

package app.snapshot

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater

// Compose runtime short names that the re-sugaring filed under app.snapshot (the same classes as p0's).

/** Composer. */
typealias l_2 = Composer
/** ComposerImpl (internal): its members are Composer's (extensions in p0). */
typealias p = Composer
/** MutableState. */
typealias v0_2<T> = MutableState<T>
/** SkippableUpdater of the layout node (ComposeUiNode is internal: seen as Any), handed to the modifier materializer. */
typealias t1_2 = SkippableUpdater<Any>

/**
 * produceState's effect body (SnapshotStateKt__ProduceStateKt's suspend lambda over producer and state), handed to
 * LaunchedEffect: runs the producer on a ProduceStateScope that writes the state and waits in awaitDispose until cancelled.
 */
@Suppress("UNCHECKED_CAST")
fun f2_2(producer: Any, state: MutableState<Any?>, completion: Any?, flags: Int): Function2<Any?, Any?, Any?> {
    val body: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        val context = coroutineContext
        val scope = object : androidx.compose.runtime.ProduceStateScope<Any?>, MutableState<Any?> by state {
            override val coroutineContext = context
            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing =
                try { kotlinx.coroutines.awaitCancellation() } finally { onDispose() }
        }
        (producer as suspend (androidx.compose.runtime.ProduceStateScope<Any?>) -> Unit)(scope)
    }
    return body as Function2<Any?, Any?, Any?>
}
