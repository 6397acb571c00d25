/*
 * Binds an ElectricViewModel, two no-argument callbacks, a MainViewModel and three Compose state
 * holders, then forwards them with the single String argument to onTabSelected. Each invoke reuses
 * the same captured objects; only the String changes between calls.
 */
package cn.torvera.app.ui;

public final class UnifiedAppStringAction implements kotlin.jvm.functions.Function1 {
    public final app.school.ElectricViewModel scope;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function0 onFailure;
    public final MainViewModel viewModel;
    public final androidx.compose.runtime.MutableState pageState;
    public final androidx.compose.runtime.MutableState navigator;
    public final androidx.compose.runtime.MutableState loader;

    public UnifiedAppStringAction(app.school.ElectricViewModel scope, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function0 onFailure, MainViewModel viewModel, androidx.compose.runtime.MutableState pageState, androidx.compose.runtime.MutableState navigator, androidx.compose.runtime.MutableState loader) {
        this.scope = scope;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.viewModel = viewModel;
        this.pageState = pageState;
        this.navigator = navigator;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-String argument throws ClassCastException before onTabSelected runs, while null
        // passes the cast and reaches it as is. The return is always Unit.
        UnifiedAppKt$UnifiedApp$11$1$2.onTabSelected(this.scope, this.onSuccess, this.onFailure, this.viewModel, this.pageState, this.navigator, this.loader, (String) p0);
        return kotlin.Unit.INSTANCE;
    }
}
