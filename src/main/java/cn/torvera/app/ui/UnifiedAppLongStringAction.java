/*
 * Holds an ElectricViewModel, an activity result launcher, the Activity and four Compose state
 * holders, and on each invoke passes them with a Long and a String to startPayment. This lets the
 * call run as a two-argument Kotlin function while the captured objects stay the same for every
 * call.
 */
package cn.torvera.app.ui;

import android.app.Activity;

public final class UnifiedAppLongStringAction implements kotlin.jvm.functions.Function2 {
    public final app.school.ElectricViewModel scope;
    public final androidx.activity.compose.ManagedActivityResultLauncher sheetState;
    public final Activity activity;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final androidx.compose.runtime.MutableIntState pending;
    public final androidx.compose.runtime.MutableIntState dismissed;

    public UnifiedAppLongStringAction(app.school.ElectricViewModel scope, androidx.activity.compose.ManagedActivityResultLauncher sheetState, Activity activity, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, androidx.compose.runtime.MutableIntState pending, androidx.compose.runtime.MutableIntState dismissed) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.activity = activity;
        this.stateA = stateA;
        this.stateB = stateB;
        this.pending = pending;
        this.dismissed = dismissed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Long or null and p1 a String or null, or the casts throw
        // ClassCastException; the result is always Unit.
        UnifiedAppKt$UnifiedApp$11$1$2.startPayment(this.scope, this.sheetState, this.activity, this.stateA, this.stateB, this.pending, this.dismissed, (Long) p0, (String) p1);
        return kotlin.Unit.INSTANCE;
    }
}
