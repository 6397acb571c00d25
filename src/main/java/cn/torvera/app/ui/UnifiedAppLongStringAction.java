package cn.torvera.app.ui;

import android.app.Activity;

/**
 * Two-argument callback that forwards to the payment start with the captured state holders.
 */
public final class UnifiedAppLongStringAction implements w8.e_2 {
    public final p4.z_2 scope;
    public final b.i_2 sheetState;
    public final Activity activity;
    public final p0.v0_2 stateA;
    public final p0.v0_2 stateB;
    public final p0.u0_2 pending;
    public final p0.u0_2 dismissed;

    public UnifiedAppLongStringAction(p4.z_2 scope, b.i_2 sheetState, Activity activity, p0.v0_2 stateA, p0.v0_2 stateB, p0.u0_2 pending, p0.u0_2 dismissed) {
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
        // The Long amount arrives first and the String second; swapping them breaks the cast.
        UnifiedAppKt$UnifiedApp$11$1$2.startPayment(this.scope, this.sheetState, this.activity, this.stateA, this.stateB, this.pending, this.dismissed, (Long) p0, (String) p1);
        return j8.m_2.a;
    }
}
