/*
 * Replays the unified navigation composable with its captured mode, state callback and value
 * whenever Compose invokes it with a Composer and an Integer flag.
 */
package cn.torvera.app.ui;

/** Compose restart lambda for the unified navigation. */
public final class IntStateAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 state;
    public final int value;

    public IntStateAction(int mode, kotlin.jvm.functions.Function1 state, int value) {
        this.mode = mode;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // mode is not a switch key here; it is passed straight through as the first navigation
        // argument.
        UnifiedAppKt.unifiedNavigation(mode, state, value, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
