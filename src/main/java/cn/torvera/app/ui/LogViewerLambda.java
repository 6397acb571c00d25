package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeMode;
import cn.torvera.app.utils.LogEntry;

/**
 * Kind decides whether item and callback are a LogEntry with a w8.a_2, or a ThemeMode with a
 * w8.c_2.
 */
public final class LogViewerLambda implements w8.e_2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final Object item;
    public final boolean selected;
    /**
     * The callback is declared as j8.a_2 and narrowed per branch, so its stored type must match
     * the kind.
     */
    public final j8.a_2 callback;
    public final int changed;

    public LogViewerLambda(Object item, boolean selected, j8.a_2 callback, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.selected = selected;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    LogEntry entry = (LogEntry) item;
                    // This cast holds only when kind is 0 and the stored callback is a w8.a_2.
                    w8.a_2 onClick = (w8.a_2) this.callback;
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    LogViewerDialogKt.logViewerEntry(entry, selected, onClick, changed, composer, intValue);
                    break;
                }
            default:
                {
                    ThemeMode themeMode = (ThemeMode) item;
                    // Any kind other than 0 requires the callback to be a w8.c_2, or this throws.
                    w8.c_2 onSelect = (w8.c_2) this.callback;
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    UnifiedAppKt.appearanceOption(themeMode, selected, onSelect, changed, composer, intValue);
                    break;
                }
        }
        return j8.m_2.a;
    }
}
