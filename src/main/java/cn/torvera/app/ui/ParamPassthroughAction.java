/*
 * Freezes every argument of an account row so Compose can redraw it later. The constructor stores
 * text, subtitle, icon, two flags, an action and two ints, and invoke passes them, with the
 * Composer and an Integer flag, to the row composable.
 */
package cn.torvera.app.ui;

/** Compose restart lambda for an account row. */
public final class ParamPassthroughAction implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final String subtitle;
    public final androidx.compose.ui.graphics.vector.ImageVector source;
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * startIndex and endIndex are only forwarded; nothing here reads them or checks them as a
     * range.
     */
    public final int startIndex;
    public final int endIndex;

    public ParamPassthroughAction(String text, String subtitle, androidx.compose.ui.graphics.vector.ImageVector source, boolean enabled, boolean visible, kotlin.jvm.functions.Function0 action, int startIndex, int endIndex) {
        this.text = text;
        this.subtitle = subtitle;
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
        this.action = action;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UnifiedAppKt.accountRow(text, subtitle, source, enabled, visible, action, startIndex, endIndex, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
