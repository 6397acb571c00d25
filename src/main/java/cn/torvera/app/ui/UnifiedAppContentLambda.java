package cn.torvera.app.ui;

/**
 * Captures the five flags and three callbacks for appContent. The flags are frozen at
 * construction.
 */
public final class UnifiedAppContentLambda implements w8.e_2 {
    public final boolean loggedIn;
    public final boolean refreshing;
    public final boolean hasUpdate;
    public final boolean showLogs;
    public final boolean showSettings;
    public final w8.a_2 onRefresh;
    public final w8.a_2 onLogout;
    public final w8.c_2 onTabSelected;
    public final int changed;

    public UnifiedAppContentLambda(boolean loggedIn, boolean refreshing, boolean hasUpdate, boolean showLogs, boolean showSettings, w8.a_2 onRefresh, w8.a_2 onLogout, w8.c_2 onTabSelected, int changed) {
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
        p0.l_2 composer = (p0.l_2) o;
        int intValue = (Integer) o1;
        // Argument order must match appContent exactly. The five booleans are interchangeable by
        // type, so a swap compiles unnoticed.
        UnifiedAppKt.appContent(loggedIn, refreshing, hasUpdate, showLogs, showSettings, onRefresh, onLogout, onTabSelected, changed, composer, intValue);
        return j8.m_2.a;
    }
}
