/*
 * Stores captures for either a page title or an info row so Compose can restart it. invoke adds
 * the Composer and an Integer flag and dispatches by mode.
 */
package cn.torvera.app.ui;

/** Compose restart lambdas carrying a label, an extra value and two ints. */
public final class StringPairAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String label;
    /**
     * Holds a Function0 for the page title in mode 0 and a String for the info row otherwise; a
     * mismatched pairing throws ClassCastException on invoke.
     */
    public final Object extra;
    public final boolean enabled;
    /**
     * left and right are passed through as the last two int arguments before the Composer.
     */
    public final int left;
    public final int right;

    public StringPairAction(String label, Object extra, boolean enabled, int left, int right, int mode) {
        this.mode = mode;
        this.label = label;
        this.extra = extra;
        this.enabled = enabled;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (mode) {
    case 0:
        UnifiedAppKt.pageTitle(label, (kotlin.jvm.functions.Function0) extra, enabled, left, right, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    default:
        UserScreenKt.infoRow(label, (String) extra, enabled, left, right, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
