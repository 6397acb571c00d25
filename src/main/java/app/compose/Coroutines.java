package app.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines calls with an explicit continuation or defaults mask, for the app's hand-built coroutine bodies. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Coroutines {
    private Coroutines() {}

    /** withContext(context, block). */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** launch(context, start, block); mask bit 0 defaults the context, bit 1 the start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // A set mask bit ignores the passed value. When bit 1 is clear, start indexes
        // CoroutineStart.values(). For example, mask 3 launches with EmptyCoroutineContext and
        // DEFAULT whatever context and start hold.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /** cancelChildren(context). */
    public static void cancelChildren(CoroutineContext context) {
        // The null cause gives the children a default CancellationException. The context's own Job
        // is not cancelled, and a context with no Job is left alone.
        JobKt.cancelChildren(context, null);
    }
}
