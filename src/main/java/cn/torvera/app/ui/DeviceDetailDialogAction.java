package cn.torvera.app.ui;

/**
 * Forwards the captured enabled flag and both callbacks to deviceDetailAction. The decision
 * between them happens there.
 */
public final class DeviceDetailDialogAction implements w8.a_2 {
    public final boolean enabled;
    public final w8.a_2 onConfirm;
    public final w8.a_2 onDismiss;

    public DeviceDetailDialogAction(boolean enabled, w8.a_2 onConfirm, w8.a_2 onDismiss) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        w8.a_2 onConfirm = this.onConfirm;
        w8.a_2 onDismiss = this.onDismiss;
        // onConfirm is passed before onDismiss, the reverse of the constructor's own field
        // declaration order.
        DeviceDetailDialogKt$DeviceDetailDialog$2.deviceDetailAction(enabled, onConfirm, onDismiss);
        return j8.m_2.a;
    }
}
