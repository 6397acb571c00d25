/*
 * Keeps the captures for one of four composables so Compose can restart it. The Object fields
 * item, model and label take different types per mode. invoke casts them for the chosen call and
 * passes level, the Composer and an Integer flag through unchanged.
 */
package cn.torvera.app.ui;

import cn.torvera.app.model.ActiveOrder;
import cn.torvera.app.model.RecentDevice;
import cn.torvera.app.ui.theme.CircularRevealThemeKt;
import cn.torvera.app.ui.theme.ThemeMode;

/** Compose restart lambdas carrying item, model and label captures. */
public final class ModelStateDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Mode 0 is the active order card and mode 1 the recent device item; both need an item, a
     * MainViewModel and a String label. Mode 2 is the appearance picker, which takes a ThemeMode
     * and two functions.
     */
    public final int mode;
    public final Object item;
    public final Object model;
    public final Object label;
    /**
     * Passed as the fourth argument of every call and not read anywhere else here.
     */
    public final int level;

    public ModelStateDispatcher(Object item, Object model, Object label, int level, int mode) {
        this.mode = mode;
        this.item = item;
        this.model = model;
        this.label = label;
        this.level = level;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (mode) {
    case 0:
        MainScreenKt.activeOrderCard((ActiveOrder) item, (MainViewModel) model, (String) label, level, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    case 1:
        MainScreenKt.recentDeviceItem((RecentDevice) item, (MainViewModel) model, (String) label, level, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    case 2:
        UnifiedAppKt.appearancePicker((ThemeMode) item, (kotlin.jvm.functions.Function0) model, (kotlin.jvm.functions.Function2) label, level, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    // Any mode of 3 or above renders the circular reveal theme, with a androidx.compose.runtime.MutableState as item.
    default:
        CircularRevealThemeKt.circularRevealTheme((androidx.compose.runtime.MutableState) item, (kotlin.jvm.functions.Function1) model, (kotlin.jvm.functions.Function2) label, level, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
