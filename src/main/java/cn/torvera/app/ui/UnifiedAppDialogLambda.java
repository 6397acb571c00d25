/*
 * Lets the unified app dialog be replayed. The constructor captures the view model, four action
 * callbacks, a visibility flag, a dismiss callback and changed, and invoke(composer, int) passes
 * them back with the new Composer and integer.
 */
package cn.torvera.app.ui;

public final class UnifiedAppDialogLambda implements kotlin.jvm.functions.Function2 {
    public final app.school.ElectricViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onLogin;
    public final kotlin.jvm.functions.Function0 onLogout;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onSave;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;

    /**
     * The constructor's parameter order matches the call in invoke(), so each callback lands in
     * the same slot it was captured from.
     */
    public UnifiedAppDialogLambda(app.school.ElectricViewModel viewModel, kotlin.jvm.functions.Function0 onLogin, kotlin.jvm.functions.Function0 onLogout, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onSave, boolean visible, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.onLogin = onLogin;
        this.onLogout = onLogout;
        this.onRefresh = onRefresh;
        this.onSave = onSave;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = (Integer) o1;
        // Four kotlin.jvm.functions.Function0 callbacks share a type. Their order here is the only thing separating login,
        // logout, refresh and save.
        UnifiedAppKt.unifiedAppDialog(viewModel, onLogin, onLogout, onRefresh, onSave, visible, onDismiss, changed, composer, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
