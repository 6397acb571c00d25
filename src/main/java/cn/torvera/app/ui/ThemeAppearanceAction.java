/*
 * Handles a selection in the appearance picker. The constructor captures two ThemeMode values and
 * two callbacks, and invoke passes all four, together with the cast parameter, to the picker's
 * selection handler and returns Unit.
 */
package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeMode;

/** Function1 that forwards a theme mode selection to the appearance picker. */
public final class ThemeAppearanceAction implements kotlin.jvm.functions.Function1 {
    public final ThemeMode fromMode;
    public final ThemeMode toMode;
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.jvm.functions.Function2 onSelect;

    public ThemeAppearanceAction(ThemeMode fromMode, ThemeMode toMode, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function2 onSelect) {
        this.fromMode = fromMode;
        this.toMode = toMode;
        this.action = action;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object value) {
        // A parameter of any other type fails the cast with ClassCastException before the handler
        // runs.
        UnifiedAppKt$AppearancePicker$2.onModeSelected(this.fromMode, this.toMode, this.action, this.onSelect, (g1.c_2) value);
        return kotlin.Unit.INSTANCE;
    }
}
