package cn.torvera.app.ui;

/**
 * Composable-style two-argument adapter that renders the toast with the captured settings.
 */
public final class TorveRaToastAction implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final float alpha;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int duration;
    public final int gravity;

    public TorveRaToastAction(String text, float alpha, kotlin.jvm.functions.Function0 onDismiss, int duration, int gravity) {
        this.text = text;
        this.alpha = alpha;
        this.onDismiss = onDismiss;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is unboxed to int as the change flags; a null value throws
        // NullPointerException.
        TorveRaToastKt.showTorveRaToast(this.text, this.alpha, this.onDismiss, this.duration, this.gravity, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
