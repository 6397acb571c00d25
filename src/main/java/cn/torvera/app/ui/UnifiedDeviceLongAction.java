/*
 * Turns startElectricPayment into a three-argument Kotlin function by holding the
 * ElectricViewModel, launcher, Activity and one state holder, and leaving the DormLocation, String
 * and Long to the caller.
 */
package cn.torvera.app.ui;

import android.app.Activity;

public final class UnifiedDeviceLongAction implements kotlin.jvm.functions.Function3 {
    public final app.school.ElectricViewModel scope;
    public final androidx.activity.compose.ManagedActivityResultLauncher sheetState;
    public final Activity activity;
    public final androidx.compose.runtime.MutableState listState;

    public UnifiedDeviceLongAction(app.school.ElectricViewModel scope, androidx.activity.compose.ManagedActivityResultLauncher sheetState, Activity activity, androidx.compose.runtime.MutableState listState) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.activity = activity;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments must arrive in the order location, String, Long; passing them in any other
        // order throws ClassCastException.
        UnifiedAppKt$UnifiedApp$11$1$2.startElectricPayment(this.scope, this.sheetState, this.activity, this.listState, (app.school.DormLocation) p0, (String) p1, (Long) p2);
        return kotlin.Unit.INSTANCE;
    }
}
