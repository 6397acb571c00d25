package app.charge;

import kotlin.ResultKt;

/** kotlin ResultKt: b = throwOnFailure, a = createFailure. */
public final class wb {
    private wb() {}

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
