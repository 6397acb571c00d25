package cn.torvera.app.ui;

/**
 * Adapts a one-argument callback to a tab-selection handler; the captured values are passed
 * through unchanged on every call.
 */
public final class UnifiedAppStringAction implements w8.c_2 {
    public final p4.z_2 scope;
    public final w8.a_2 onSuccess;
    public final w8.a_2 onFailure;
    public final MainViewModel viewModel;
    public final p0.v0_2 pageState;
    public final p0.v0_2 navigator;
    public final p0.v0_2 loader;

    public UnifiedAppStringAction(p4.z_2 scope, w8.a_2 onSuccess, w8.a_2 onFailure, MainViewModel viewModel, p0.v0_2 pageState, p0.v0_2 navigator, p0.v0_2 loader) {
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
        // The argument is cast to String, so invoking with any other non-null type throws
        // ClassCastException.
        UnifiedAppKt$UnifiedApp$11$1$2.onTabSelected(this.scope, this.onSuccess, this.onFailure, this.viewModel, this.pageState, this.navigator, this.loader, (String) p0);
        // The shared unit instance is returned because the interface requires a result.
        return j8.m_2.a;
    }
}
