package cn.torvera.app.ui;

// Runs one of several lambda bodies, chosen by kind.
public final class UnifiedActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableState state;

    public UnifiedActionRunner(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 1 is the pending-payment prompt's dismiss button (UnifiedPendingDismissButton).
        switch (kind) { case 1: UnifiedPendingDismissButton.dismissPending(action, state); break; }
        return kotlin.Unit.INSTANCE;
    }
}
