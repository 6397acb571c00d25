/*
 * Replays the app content composable with five captured flags, three callbacks and the captured
 * changed value. Only the Composer and an integer are taken at call time, and invoke() returns
 * kotlin.Unit.INSTANCE.
 */
package cn.torvera.app.ui;

public final class UnifiedAppContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean loggedIn;
    public final boolean refreshing;
    public final boolean hasUpdate;
    public final boolean showLogs;
    public final boolean showSettings;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onLogout;
    public final kotlin.jvm.functions.Function1 onTabSelected;
    public final int changed;

    public UnifiedAppContentLambda(boolean loggedIn, boolean refreshing, boolean hasUpdate, boolean showLogs, boolean showSettings, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onLogout, kotlin.jvm.functions.Function1 onTabSelected, int changed) {
        this.loggedIn = loggedIn;
        this.refreshing = refreshing;
        this.hasUpdate = hasUpdate;
        this.showLogs = showLogs;
        this.showSettings = showSettings;
        this.onRefresh = onRefresh;
        this.onLogout = onLogout;
        this.onTabSelected = onTabSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int intValue = (Integer) o1;
        // The five booleans share a type, so only their position separates loggedIn, refreshing,
        // hasUpdate, showLogs and showSettings. Keep this order aligned with the constructor and
        // with the parameters of appContent.
        UnifiedAppKt.appContent(loggedIn, refreshing, hasUpdate, showLogs, showSettings, onRefresh, onLogout, onTabSelected, changed, composer, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
