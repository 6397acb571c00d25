package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeKt;

/** Compose restart lambdas that carry an extra int and a captured value. */
public final class ComposeStateAction implements w8.e_2 {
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
        // Target type depends on mode: w8.f_2, String, p4.z_2, MainViewModel, then w8.e_2 for the
        // default mode.
        switch (mode) {
    case 0:
        UnifiedAppKt.settingsGroup((w8.f_2) target, index, (p0.l_2) arg0, ((Integer) arg1).intValue());
        break;
    case 1:
        UnifiedAppKt.sectionLabel((String) target, index, (p0.l_2) arg0, ((Integer) arg1).intValue());
        break;
    case 2:
        UnifiedCardPageKt.renderUnifiedCardPage((p4.z_2) target, index, (p0.l_2) arg0, ((Integer) arg1).intValue());
        break;
    case 3:
        UserScreenKt.userContent((MainViewModel) target, index, (p0.l_2) arg0, ((Integer) arg1).intValue());
        break;
    default:
        ThemeKt.torveRaThemeRestart((w8.e_2) target, index, (p0.l_2) arg0, ((Integer) arg1).intValue());
        break;
}
        return j8.m_2.a;
    }
}
