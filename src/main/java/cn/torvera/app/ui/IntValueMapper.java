/*
 * Maps one argument through a small fixed function chosen by mode, and keeps no captured state.
 */
package cn.torvera.app.ui;

import cn.torvera.app.utils.LogEntry;

/** Small Function1 helpers with no captured state. */
public final class IntValueMapper implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public IntValueMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object param) {
        switch (mode) {
    case 0:
        return LogViewerDialogKt$LogViewerDialog$1$1.logEntryKey((LogEntry) param);
    // The cast argument goes to the toast's semantics hook, and Unit is returned instead of a
    // computed value.
    case 1:
        TorveRaToastKt$TorveRaToast$2$3.applySemantics((b2.u_2) param);
        return kotlin.Unit.INSTANCE;
    // Integer division truncates toward zero: 9 gives 2 here and 1 in the default branch, which
    // divides by 5.
    case 2:
        return ((Integer) param).intValue() / 4;
    default:
        return ((Integer) param).intValue() / 5;
}
    }
}
