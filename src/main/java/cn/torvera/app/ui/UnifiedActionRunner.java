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
        // All kinds share the same (action, state) pair; kinds outside 0 to 3 run dismissDetail.
        switch (kind) { case 0: UnifiedAppKt$UnifiedApp$14.tapAndClear(action, state); break; case 1: UnifiedAppKt$UnifiedApp$24.dismissPending(action, state); break; case 2: UnifiedAppKt$UnifiedApp$28.invokeLogoutLambda(action, state); break; case 3: UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$2.openMonthMenu(action, state); break; default: UnifiedBillsPageKt$UnifiedBillsPage$2$2.dismissDetail(action, state); break; }
        return kotlin.Unit.INSTANCE;
    }
}
