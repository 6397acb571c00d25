/*
 * Runs one of several no-argument actions on a single captured value whose type depends on mode.
 * Modes 0 to 3 return Unit, mode 4 returns a page tab state built from the value, and the default
 * returns the value itself.
 */
package cn.torvera.app.ui;

import android.app.Activity;

import cn.torvera.app.utils.HapticHelper;

/** Mixed no-arg callbacks carrying an arbitrary value. */
public final class ObjectActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object value;

    public ObjectActionDispatcher(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
    case 0:
        LoginScreenKt$LoginScreen$2$1$2$1$3.onDismiss((LoginViewModel) value);
        return kotlin.Unit.INSTANCE;
    case 1:
        UnifiedAppKt$UnifiedApp$11$1$2.selectSecondTab((androidx.compose.runtime.MutableIntState) value);
        return kotlin.Unit.INSTANCE;
    case 2:
        LogViewerDialogKt.onDismissRequest((kotlin.jvm.functions.Function0) value);
        return kotlin.Unit.INSTANCE;
    case 3:
        Activity activity = (Activity) value;
        HapticHelper.INSTANCE.tick(activity);
        return kotlin.Unit.INSTANCE;
    case 4:
        return UnifiedAppKt.pageTabState((app.school.ElectricViewModel) value);
    // Mode 5 and above treat value as a Float and return it unchanged. The unused floatValue call
    // still makes a null value throw NullPointerException before the return.
    default:
        Float n = (Float) value;
        n.floatValue();
        return n;
}
    }
}
