package app.charge;

/** kotlin.ResultKt.throwOnFailure on a raw result value, as the hand-built coroutine bodies call it. */
public final class Results {
    private Results() {}

    public static void throwOnFailure(Object value) {
        // Throws the wrapped exception when value is a failed Result; otherwise returns.
        kotlin.ResultKt.throwOnFailure(value);
    }
}
