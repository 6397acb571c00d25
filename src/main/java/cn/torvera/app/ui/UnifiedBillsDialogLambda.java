package cn.torvera.app.ui;

/**
 * Shares one class between the unified bills page and the campus balance page. Both take the same
 * argument list.
 */
public final class UnifiedBillsDialogLambda implements w8.e_2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final p4.z_2 viewModel;
    public final w8.a_2 onBack;
    public final w8.a_2 onRefresh;
    public final int changed;

    public UnifiedBillsDialogLambda(p4.z_2 viewModel, w8.a_2 onBack, w8.a_2 onRefresh, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kind 0 shows the bills page. Any other value shows the campus balance.
        switch (kind) {
            case 0:
                {
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    // changed is the value captured at construction, independent of the Integer
                    // argument.
                    UnifiedBillsPageKt.showUnifiedBillsPage(viewModel, onBack, onRefresh, changed, composer, intValue);
                    break;
                }
            default:
                {
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    UnifiedBillsPageKt.showCampusBalance(viewModel, onBack, onRefresh, changed, composer, intValue);
                    break;
                }
        }
        return j8.m_2.a;
    }
}
