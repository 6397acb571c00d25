package cn.torvera.app.ui;

import android.app.Activity;

/**
 * Three-argument callback that forwards to the electric payment start with the captured scope,
 * sheet, activity and list state.
 */
public final class UnifiedDeviceLongAction implements w8.f_2 {
    public final p4.z_2 scope;
    public final b.i_2 sheetState;
    public final Activity activity;
    public final p0.v0_2 listState;

    public UnifiedDeviceLongAction(p4.z_2 scope, b.i_2 sheetState, Activity activity, p0.v0_2 listState) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.activity = activity;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments are cast positionally to (h0_2, String, Long); a mismatched order fails at the
        // cast.
        UnifiedAppKt$UnifiedApp$11$1$2.startElectricPayment(this.scope, this.sheetState, this.activity, this.listState, (p4.h0_2) p0, (String) p1, (Long) p2);
        return j8.m_2.a;
    }
}
