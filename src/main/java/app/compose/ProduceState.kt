package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * produceState's effect body, handed to LaunchedEffect: runs the producer on a ProduceStateScope that writes
 * the state and waits in awaitDispose until cancelled.
 */
@Suppress("UNCHECKED_CAST")
fun produceStateEffect(producer: Any, state: MutableState<Any?>): Function2<Any?, Any?, Any?> {
    val body: suspend CoroutineScope.() -> Unit = {
        val context = coroutineContext
        val scope = object : ProduceStateScope<Any?>, MutableState<Any?> by state {
            // The scope reports the context of the coroutine running the body, which is read when
            // the body starts.
            override val coroutineContext = context
            // Suspends until cancelled, then runs onDispose, so it never returns normally.
            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing =
                try { awaitCancellation() } finally { onDispose() }
        }
        (producer as suspend (ProduceStateScope<Any?>) -> Unit)(scope)
    }
    // At runtime, a suspend lambda with a receiver is a Function2 of the receiver and the
    // continuation. That is the shape LaunchedEffect is handed.
    return body as Function2<Any?, Any?, Any?>
}
