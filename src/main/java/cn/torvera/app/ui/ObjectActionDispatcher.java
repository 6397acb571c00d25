package cn.torvera.app.ui;

import android.app.Activity;

import cn.torvera.app.utils.HapticHelper;

/** Mixed no-arg callbacks carrying an arbitrary value. */
public final class ObjectActionDispatcher implements w8.a_2 {
    public final int mode;
    public final Object value;

    public ObjectActionDispatcher(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Each mode casts value to a different type, so the value passed in must match its mode.
        switch (mode) {
    case 0:
        LoginScreenKt$LoginScreen$2$1$2$1$3.onDismiss((LoginViewModel) value);
        return j8.m_2.a;
    case 1:
        UnifiedAppKt$UnifiedApp$11$1$2.selectSecondTab((p0.u0_2) value);
        return j8.m_2.a;
    case 2:
        LogViewerDialogKt.onDismissRequest((w8.a_2) value);
        return j8.m_2.a;
    case 3:
        Activity activity = (Activity) value;
        HapticHelper.INSTANCE.tick(activity);
        return j8.m_2.a;
    case 4:
        return UnifiedAppKt.pageTabState((p4.z_2) value);
    default:
        // The default mode returns the captured Float itself; the floatValue call only forces a
        // null check through unboxing.
        Float n = (Float) value;
        n.floatValue();
        return n;
}
    }
}
