package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeMode;
import cn.torvera.app.utils.LogEntry;

/**
 * Kind decides whether item and callback are a LogEntry with a kotlin.jvm.functions.Function0, or a ThemeMode with a
 * kotlin.jvm.functions.Function1.
 */
public final class LogViewerLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final Object item;
    public final boolean selected;
    /**
     * The callback is declared as kotlin.Function and narrowed per branch, so its stored type must match
     * the kind.
     */
    public final kotlin.Function callback;
    public final int changed;

    public LogViewerLambda(Object item, boolean selected, kotlin.Function callback, int changed, int kind) {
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
                    // This cast holds only when kind is 0 and the stored callback is a kotlin.jvm.functions.Function0.
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.callback;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    LogViewerDialogKt.logViewerEntry(entry, selected, onClick, changed, composer, intValue);
                    break;
                }
            default:
                {
                    ThemeMode themeMode = (ThemeMode) item;
                    // Any kind other than 0 requires the callback to be a kotlin.jvm.functions.Function1, or this throws.
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.callback;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    UnifiedAppKt.appearanceOption(themeMode, selected, onSelect, changed, composer, intValue);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
