package cn.torvera.app.ui;

/**
 * Captures the view model, the callbacks and visibility for unifiedAppDialog. visible is fixed
 * once constructed.
 */
public final class UnifiedAppDialogLambda implements w8.e_2 {
    public final p4.z_2 viewModel;
    public final w8.a_2 onLogin;
    public final w8.a_2 onLogout;
    public final w8.a_2 onRefresh;
    public final w8.a_2 onSave;
    public final boolean visible;
    public final w8.a_2 onDismiss;
    public final int changed;

    public UnifiedAppDialogLambda(p4.z_2 viewModel, w8.a_2 onLogin, w8.a_2 onLogout, w8.a_2 onRefresh, w8.a_2 onSave, boolean visible, w8.a_2 onDismiss, int changed) {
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
        p0.l_2 composer = (p0.l_2) o;
        int intValue = (Integer) o1;
        // Four w8.a_2 callbacks share a type. Their order here is the only thing separating login,
        // logout, refresh and save.
        UnifiedAppKt.unifiedAppDialog(viewModel, onLogin, onLogout, onRefresh, onSave, visible, onDismiss, changed, composer, intValue);
        return j8.m_2.a;
    }
}
