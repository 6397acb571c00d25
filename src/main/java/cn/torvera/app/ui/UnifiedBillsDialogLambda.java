/*
 * Replays one of two bills composables from the same captured view model, back and refresh
 * callbacks, and changed value. Kind 0 replays showUnifiedBillsPage; any other kind, such as 1 or
 * 7, replays showCampusBalance.
 */
package cn.torvera.app.ui;

public final class UnifiedBillsDialogLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final app.school.ElectricViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * onBack and onRefresh are both Function0, so swapping them at construction would compile and
     * wire the wrong callbacks.
     */
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final int changed;

    /**
     * Both targets take the same parameter list, so one class serves both and only kind separates
     * them. Because kind is final, that choice is fixed here.
     */
    public UnifiedBillsDialogLambda(app.school.ElectricViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRefresh, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    UnifiedBillsPageKt.showUnifiedBillsPage(viewModel, onBack, onRefresh, changed, composer, intValue);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    UnifiedBillsPageKt.showCampusBalance(viewModel, onBack, onRefresh, changed, composer, intValue);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
