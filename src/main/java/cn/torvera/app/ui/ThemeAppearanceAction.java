package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeMode;

/** Function1 that forwards a theme mode selection to the appearance picker. */
public final class ThemeAppearanceAction implements w8.c_2 {
    public final ThemeMode fromMode;
    public final ThemeMode toMode;
    public final w8.a_2 action;
    public final w8.e_2 onSelect;

    public ThemeAppearanceAction(ThemeMode fromMode, ThemeMode toMode, w8.a_2 action, w8.e_2 onSelect) {
        this.fromMode = fromMode;
        this.toMode = toMode;
        this.action = action;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object value) {
        // The captured modes and callbacks are forwarded with the selected value, which is cast to
        // g1.c_2.
        UnifiedAppKt$AppearancePicker$2.onModeSelected(this.fromMode, this.toMode, this.action, this.onSelect, (g1.c_2) value);
        return j8.m_2.a;
    }
}
