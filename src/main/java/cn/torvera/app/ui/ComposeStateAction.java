package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeKt;

/** Compose restart lambdas that carry an extra int and a captured value. */
public final class ComposeStateAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;
    public final int index;

    /**
     * The parameter order is index, mode, target, which differs from the field order.
     */
    public ComposeStateAction(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Target type depends on mode: kotlin.jvm.functions.Function3, String, app.school.ElectricViewModel, MainViewModel, then kotlin.jvm.functions.Function2 for the
        // default mode.
        switch (mode) {
    case 0:
        UnifiedAppKt.settingsGroup((kotlin.jvm.functions.Function3) target, index, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    case 1:
        UnifiedAppKt.sectionLabel((String) target, index, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    case 2:
        UnifiedCardPageKt.renderUnifiedCardPage((app.school.ElectricViewModel) target, index, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    case 3:
        UserScreenKt.userContent((MainViewModel) target, index, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    default:
        ThemeKt.torveRaThemeRestart((kotlin.jvm.functions.Function2) target, index, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
