package cn.torvera.app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

// Runs one of several lambda bodies, chosen by kind; the Object fields hold different types per kind.
public final class UnifiedAppRunner implements w8.a_2 {
    public final int kind;
    public final Object viewModel;
    public final p0.v0_2 pageState;
    public final Object context;
    public final Object view;
    public final Object scope;

    /**
     * Kind 0: viewModel holds the sheet state and view holds the Activity, despite the field
     * names.
     */
    public UnifiedAppRunner(w8.a_2 context, b.i_2 viewModel, Activity view, p4.z_2 scope, p0.v0_2 pageState) { this.kind = 0; this.context = context; this.viewModel = viewModel; this.view = view; this.scope = scope; this.pageState = pageState; }
    /**
     * Kind 2: viewModel holds the selected String and view holds a state holder.
     */
    public UnifiedAppRunner(w8.a_2 context, p4.z_2 scope, String viewModel, p0.v0_2 pageState, p0.v0_2 view) { this.kind = 2; this.context = context; this.scope = scope; this.viewModel = viewModel; this.pageState = pageState; this.view = view; }
    /**
     * Kind 3: context and viewModel both hold u0_2 values for the recharge tap.
     */
    public UnifiedAppRunner(p4.z_2 scope, p0.u0_2 context, p0.u0_2 viewModel, p0.v0_2 pageState, p0.v0_2 view) { this.kind = 3; this.scope = scope; this.context = context; this.viewModel = viewModel; this.pageState = pageState; this.view = view; }
    /**
     * Kind 1: scope holds a state holder, not a coroutine scope.
     */
    public UnifiedAppRunner(w8.a_2 context, MainViewModel viewModel, p0.v0_2 pageState, p0.v0_2 view, p0.v0_2 scope) { this.kind = 1; this.context = context; this.viewModel = viewModel; this.pageState = pageState; this.view = view; this.scope = scope; }
    /**
     * Kind 4: context holds the View, viewModel holds the Context and view holds a callback.
     */
    public UnifiedAppRunner(View context, Context viewModel, w8.c_2 view, p0.v0_2 pageState, p0.v0_2 scope) { this.kind = 4; this.context = context; this.viewModel = viewModel; this.view = view; this.pageState = pageState; this.scope = scope; }

    @Override
    public final Object invoke() {
        // Casts follow the constructor that set kind, so a field must keep the type its
        // constructor gave it.
        switch (kind) { case 0: UnifiedAppKt$UnifiedApp$23.openSchoolActivity((w8.a_2) context, (b.i_2) viewModel, (Activity) view, (p4.z_2) scope, pageState); break; case 1: UnifiedAppKt$UnifiedApp$32.invokeLogoutAndNavigate((w8.a_2) context, (MainViewModel) viewModel, pageState, (p0.v0_2) view, (p0.v0_2) scope); break; case 2: UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$2$1$1$4.onAllItemSelected((w8.a_2) context, (p4.z_2) scope, (String) viewModel, pageState, (p0.v0_2) view); break; case 3: UnifiedAppKt.onRechargeTap((p4.z_2) scope, (p0.u0_2) context, (p0.u0_2) viewModel, pageState, (p0.v0_2) view); break; default: UnifiedAppKt.onAppearanceTap((View) context, (Context) viewModel, (w8.c_2) view, pageState, (p0.v0_2) scope); break; }
        return j8.m_2.a;
    }
}
