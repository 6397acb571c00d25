package cn.torvera.app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

// Runs one of several lambda bodies, chosen by kind; the Object fields hold different types per kind.
public final class UnifiedAppRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object viewModel;
    public final androidx.compose.runtime.MutableState pageState;
    public final Object context;
    public final Object view;
    public final Object scope;

    /**
     * Kind 0: viewModel holds the sheet state and view holds the Activity, despite the field
     * names.
     */
    public UnifiedAppRunner(kotlin.jvm.functions.Function0 context, androidx.activity.compose.ManagedActivityResultLauncher viewModel, Activity view, app.school.ElectricViewModel scope, androidx.compose.runtime.MutableState pageState) { this.kind = 0; this.context = context; this.viewModel = viewModel; this.view = view; this.scope = scope; this.pageState = pageState; }
    /**
     * Kind 2: viewModel holds the selected String and view holds a state holder.
     */
    public UnifiedAppRunner(kotlin.jvm.functions.Function0 context, app.school.ElectricViewModel scope, String viewModel, androidx.compose.runtime.MutableState pageState, androidx.compose.runtime.MutableState view) { this.kind = 2; this.context = context; this.scope = scope; this.viewModel = viewModel; this.pageState = pageState; this.view = view; }
    /**
     * Kind 3: context and viewModel both hold MutableIntState values for the recharge tap.
     */
    public UnifiedAppRunner(app.school.ElectricViewModel scope, androidx.compose.runtime.MutableIntState context, androidx.compose.runtime.MutableIntState viewModel, androidx.compose.runtime.MutableState pageState, androidx.compose.runtime.MutableState view) { this.kind = 3; this.scope = scope; this.context = context; this.viewModel = viewModel; this.pageState = pageState; this.view = view; }
    /**
     * Kind 1: scope holds a state holder, not a coroutine scope.
     */
    public UnifiedAppRunner(kotlin.jvm.functions.Function0 context, MainViewModel viewModel, androidx.compose.runtime.MutableState pageState, androidx.compose.runtime.MutableState view, androidx.compose.runtime.MutableState scope) { this.kind = 1; this.context = context; this.viewModel = viewModel; this.pageState = pageState; this.view = view; this.scope = scope; }
    /**
     * Kind 4: context holds the View, viewModel holds the Context and view holds a callback.
     */
    public UnifiedAppRunner(View context, Context viewModel, kotlin.jvm.functions.Function1 view, androidx.compose.runtime.MutableState pageState, androidx.compose.runtime.MutableState scope) { this.kind = 4; this.context = context; this.viewModel = viewModel; this.view = view; this.pageState = pageState; this.scope = scope; }

    @Override
    public final Object invoke() {
        // Casts follow the constructor that set kind, so a field must keep the type its
        // constructor gave it.
        switch (kind) { case 0: UnifiedPendingOpenButton.openSchoolActivity((kotlin.jvm.functions.Function0) context, (androidx.activity.compose.ManagedActivityResultLauncher) viewModel, (Activity) view, (app.school.ElectricViewModel) scope, pageState); break; }
        return kotlin.Unit.INSTANCE;
    }
}
