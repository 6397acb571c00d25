/*
 * Routes a two-argument callback to one of seven handlers, each given the captured target and
 * MutableState. Modes 0 to 5 treat target as a MainViewModel for login and save actions, and the
 * default treats it as a ThemeRevealController.
 */
package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeMode;
import cn.torvera.app.ui.theme.ThemeRevealController;

/** Two-argument actions that operate on a target and a snapshot state. */
public final class ViewModelPairAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;
    public final androidx.compose.runtime.MutableState state;

    public ViewModelPairAction(Object target, androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Modes 0 and 4 both take two Strings for password login, and modes 1 and 5 do the same
        // for SMS login. Modes 0 and 1 go to the UnifiedAppKt versions, and modes 4 and 5 to the
        // UserScreenKt versions.
        switch (mode) {
    case 0:
        UnifiedAppKt.loginQzhqWithPassword((MainViewModel) target, state, (String) arg0, (String) arg1);
        break;
    case 1:
        UnifiedAppKt.smsLoginQzhq((MainViewModel) target, state, (String) arg0, (String) arg1);
        break;
    // Modes 2 and 3 expect a Boolean and then a String; a null first argument throws
    // NullPointerException when unboxed.
    case 2:
        UserScreenKt.saveChangeCode((MainViewModel) target, state, ((Boolean) arg0).booleanValue(), (String) arg1);
        break;
    case 3:
        UserScreenKt.saveRememberPrefix((MainViewModel) target, state, ((Boolean) arg0).booleanValue(), (String) arg1);
        break;
    case 4:
        UserScreenKt.loginQzhqWithPassword((MainViewModel) target, state, (String) arg0, (String) arg1);
        break;
    case 5:
        UserScreenKt.smsLoginQzhq((MainViewModel) target, state, (String) arg0, (String) arg1);
        break;
    // Mode 6, or any unlisted value, expects a ThemeMode as the first argument.
    default:
        UnifiedAppKt.onThemeSelected((ThemeRevealController) target, state, (ThemeMode) arg0, (g1.c_2) arg1);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
