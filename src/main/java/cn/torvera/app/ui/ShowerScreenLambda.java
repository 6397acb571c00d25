/*
 * Captures all ten arguments of a showerScreen call so it can be replayed as a two-argument
 * function. invoke(composer, force) casts the Composer, unboxes the integer and passes everything
 * back to showerScreen in the original order, returning kotlin.Unit.INSTANCE.
 */
package cn.torvera.app.ui;

public final class ShowerScreenLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String status;
    public final String detail;
    public final int progress;
    public final int total;
    public final boolean active;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public ShowerScreenLambda(String title, String subtitle, String status, String detail, int progress, int total, boolean active, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.detail = detail;
        this.progress = progress;
        this.total = total;
        this.active = active;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int force = (Integer) forceArg;
        // Progress and total are passed as given. Nothing here checks that progress stays within
        // total or that total is non-zero.
        ShowerScreenKt.showerScreen(title, subtitle, status, detail, progress, total, active, onClick, changed, defaults, composer, force);
        return kotlin.Unit.INSTANCE;
    }
}
