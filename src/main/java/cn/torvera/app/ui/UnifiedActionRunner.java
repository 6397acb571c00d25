package cn.torvera.app.ui;

// Runs one of several lambda bodies, chosen by kind.
public final class UnifiedActionRunner implements w8.a_2 {
    public final int kind;
    public final w8.a_2 action;
    public final p0.v0_2 state;

    public UnifiedActionRunner(w8.a_2 action, p0.v0_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // All kinds share the same (action, state) pair; kinds outside 0 to 3 run dismissDetail.
        switch (kind) { case 0: UnifiedAppKt$UnifiedApp$14.tapAndClear(action, state); break; case 1: UnifiedAppKt$UnifiedApp$24.dismissPending(action, state); break; case 2: UnifiedAppKt$UnifiedApp$28.invokeLogoutLambda(action, state); break; case 3: UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$2.openMonthMenu(action, state); break; default: UnifiedBillsPageKt$UnifiedBillsPage$2$2.dismissDetail(action, state); break; }
        return j8.m_2.a;
    }
}
