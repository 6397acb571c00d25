/*
 * Captures an enabled flag with confirm and dismiss callbacks. When invoked with no arguments, it
 * passes all three unchanged to deviceDetailAction and returns kotlin.Unit.INSTANCE.
 */
package cn.torvera.app.ui;

public final class DeviceDetailDialogAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public DeviceDetailDialogAction(boolean enabled, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        DeviceDetailDialogKt.deviceDetailAction(enabled, onConfirm, onDismiss);
        return kotlin.Unit.INSTANCE;
    }
}
