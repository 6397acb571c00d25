/*
 * Lets a device detail composable be re-run later as a two-argument function. The constructor
 * captures every argument of the original call, and invoke(composer, int) replays them with the
 * supplied Composer and integer. Kind 0 replays deviceDetailBody; any other kind replays
 * deviceDetailDialog.
 */
package cn.torvera.app.ui;

import cn.torvera.app.model.DeviceInfo;

public final class DeviceDetailLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final DeviceInfo device;
    public final boolean enabled;
    public final boolean busy;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final int changed;
    public final int defaults;

    public DeviceDetailLambda(DeviceInfo device, boolean enabled, boolean busy, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, int changed, int defaults, int kind) {
        this.kind = kind;
        this.device = device;
        this.enabled = enabled;
        this.busy = busy;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // The second argument is unboxed from Integer. A null throws
                    // NullPointerException, and any non-Integer throws ClassCastException, before
                    // the composable is called.
                    int intValue = (Integer) o1;
                    // Captured values are passed in constructor order, followed by the Composer
                    // and the fresh integer. The changed and defaults values passed are the
                    // captured ones, not the invoke argument.
                    DeviceDetailDialogKt.deviceDetailBody(device, enabled, busy, onDismiss, onConfirm, changed, defaults, composer, intValue);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    DeviceDetailDialogKt.deviceDetailDialog(device, enabled, busy, onDismiss, onConfirm, changed, defaults, composer, intValue);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
