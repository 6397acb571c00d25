/*
 * Holds the arguments of one of two composables so Compose can re-run it. Each constructor fixes
 * the mode and stores its captures in shared fields. invoke casts them back and passes them, with
 * the Composer and an Integer flag value, to the matching composable.
 */
package cn.torvera.app.ui;

/** Compose restart lambdas carrying text, icon, flag and action captures. */
public final class FormStateAction implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: 0 for the quick action card and 1 for the home welcome, so the
     * two field layouts are kept apart.
     */
    public final int mode;
    /**
     * title, source and items are typed Object because mode 0 stores a String, ImageVector and
     * Modifier in them, while mode 1 stores three Function0 values.
     */
    public final Object title;
    public final Object source;
    public final boolean enabled;
    public final Object items;
    public final kotlin.jvm.functions.Function0 action;
    public final int count;

    /**
     * This constructor fixes mode 0 for the quick action card; items must be a androidx.compose.ui.Modifier.
     */
    public FormStateAction(String title, androidx.compose.ui.graphics.vector.ImageVector source, boolean enabled, androidx.compose.ui.Modifier items, kotlin.jvm.functions.Function0 action, int count) {
        this.mode = 0;
        this.title = title;
        this.source = source;
        this.enabled = enabled;
        this.items = items;
        this.action = action;
        this.count = count;
    }

    /**
     * Builds the mode 1 capture for the home welcome; the argument order differs from the order in
     * which homeWelcome receives them.
     */
    public FormStateAction(boolean enabled, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 title, kotlin.jvm.functions.Function0 source, kotlin.jvm.functions.Function0 items, int count) {
        this.mode = 1;
        this.enabled = enabled;
        this.action = action;
        this.title = title;
        this.source = source;
        this.items = items;
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (mode) {
            case 0:
                MainScreenKt.quickActionCard((String) title, (androidx.compose.ui.graphics.vector.ImageVector) source, enabled, (androidx.compose.ui.Modifier) items, action, count, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
                break;
            // Only mode 1 can arrive here.
            default:
                UnifiedAppKt.homeWelcome(enabled, action, (kotlin.jvm.functions.Function0) title, (kotlin.jvm.functions.Function0) source, (kotlin.jvm.functions.Function0) items, count, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
