/*
 * Replays the user screen dialog composable. Title, message, visibility, the view model, the
 * confirm and dismiss callbacks, and the changed and defaults values are captured once and passed
 * back with each new Composer and integer.
 */
package cn.torvera.app.ui;

public final class UserScreenDialogLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final MainViewModel mainViewModel;
    public final boolean visible;
    public final String message;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final int changed;
    public final int defaults;

    public UserScreenDialogLambda(String title, kotlin.jvm.functions.Function0 onDismiss, MainViewModel mainViewModel, boolean visible, String message, kotlin.jvm.functions.Function0 onConfirm, int changed, int defaults) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.mainViewModel = mainViewModel;
        this.visible = visible;
        this.message = message;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int intValue = (Integer) o1;
        // onDismiss precedes the view model and onConfirm follows message, matching the
        // constructor, so both callbacks must be supplied in those positions.
        UserScreenKt.userScreenDialog(title, onDismiss, mainViewModel, visible, message, onConfirm, changed, defaults, composer, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
