/*
 * Holds the arguments of showTorveRaToast so the call can run later as a two-argument function
 * that receives a Composer and an int.
 */
package cn.torvera.app.ui;

public final class TorveRaToastAction implements kotlin.jvm.functions.Function2 {
    public final String message;
    public final float sizeDp;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;
    public final int defaults;

    public TorveRaToastAction(String message, float sizeDp, kotlin.jvm.functions.Function0 onDismiss, int changed, int defaults) {
        this.message = message;
        this.sizeDp = sizeDp;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The stored changed and defaults values pass through unchanged alongside the caller's int; a
     * first argument that is not a Composer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object force) {
        // The second argument is unboxed to int; a null value throws NullPointerException.
        TorveRaToastKt.showTorveRaToast(this.message, this.sizeDp, this.onDismiss, this.changed, this.defaults, (androidx.compose.runtime.Composer) composer, ((Integer) force).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
