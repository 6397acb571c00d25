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
        // Any mode outside 0 to 5 (the card page passes 7) falls through to the haptic tick, so a
        // mistyped mode never throws.
        switch (mode) {
    case 0:
        LogViewerDialogKt.copyLogs(context);
        break;
    case 1:
        LogViewerDialogKt.shareLogs(context);
        break;
    case 2:
        LogViewerDialogKt.clearLogs(context);
        break;
    case 3:
        LogViewerDialogKt.exportLogs(context);
        break;
    case 4:
        UnifiedProfileUpdateGroup.Companion.openGitHub(context);
        break;
    case 5:
        UnifiedProfileUpdateGroup.Companion.openGitee(context);
        break;
    default:
        UnifiedCardPageKt.tickHaptic(context);
        break;
}
        // Every branch returns the same unit singleton, so callers can treat this as a plain
        // side-effecting callback.
        return kotlin.Unit.INSTANCE;
    }
}
