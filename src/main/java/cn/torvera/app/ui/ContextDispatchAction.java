package cn.torvera.app.ui;

import android.content.Context;

/** Function0 that runs one of several Context-based UI actions, chosen by mode. */
public final class ContextDispatchAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Context context;

    public ContextDispatchAction(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Any mode outside 0 to 7, including negative values, falls through to the user screen
        // haptic tick, so a mistyped mode never throws.
        switch (mode) {
    case 0:
        LogViewerDialogKt$LogViewerDialog$1$1.copyLogs(context);
        break;
    case 1:
        LogViewerDialogKt$LogViewerDialog$1$1.shareLogs(context);
        break;
    case 2:
        LogViewerDialogKt$LogViewerDialog$1$1.clearLogs(context);
        break;
    case 3:
        LogViewerDialogKt$LogViewerDialog$1$1.exportLogs(context);
        break;
    case 4:
        UnifiedAppKt$UnifiedProfile$3$5.openGitHub(context);
        break;
    case 5:
        UnifiedAppKt$UnifiedProfile$3$5.openGitee(context);
        break;
    case 6:
        UnifiedBillsPageKt.tickHaptic(context);
        break;
    case 7:
        UnifiedCardPageKt.tickHaptic(context);
        break;
    default:
        UserScreenKt.tickHaptic(context);
        break;
}
        // Every branch returns the same unit singleton, so callers can treat this as a plain
        // side-effecting callback.
        return kotlin.Unit.INSTANCE;
    }
}
