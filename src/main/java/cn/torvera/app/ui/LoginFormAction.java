/*
 * Stores the arguments of either the login form content or a default settings row so Compose can
 * restart that composable. Each constructor fixes the mode and fills shared fields. invoke casts
 * them back for the matching call, adding the Composer and an Integer flag.
 */
package cn.torvera.app.ui;

/** Compose restart lambdas for the login form and a settings row. */
public final class LoginFormAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * subject, callback and extra are typed Object because mode 0 keeps a LoginViewModel,
     * Function1 and Function0 in them, while mode 1 keeps a String, ImageVector and String.
     */
    public final Object subject;
    public final Object callback;
    public final kotlin.jvm.functions.Function0 action;
    public final Object extra;
    public final int weight;
    public final int padding;

    public LoginFormAction(LoginViewModel subject, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 extra, int weight, int padding) {
        this.mode = 0;
        this.subject = subject;
        this.callback = callback;
        this.action = action;
        this.extra = extra;
        this.weight = weight;
        this.padding = padding;
    }

    /**
     * The argument order here matches the settings row call exactly: subject, callback, extra,
     * action, weight, padding.
     */
    public LoginFormAction(String subject, androidx.compose.ui.graphics.vector.ImageVector callback, String extra, kotlin.jvm.functions.Function0 action, int weight, int padding) {
        this.mode = 1;
        this.subject = subject;
        this.callback = callback;
        this.extra = extra;
        this.action = action;
        this.weight = weight;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (mode) {
    case 0:
        LoginScreenKt.loginScreenContent((LoginViewModel) subject, (kotlin.jvm.functions.Function1) callback, action, (kotlin.jvm.functions.Function0) extra, weight, padding, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
    // Reached only in mode 1, since neither constructor sets any other value.
    default:
        UnifiedAppKt.settingsRowDefault((String) subject, (androidx.compose.ui.graphics.vector.ImageVector) callback, (String) extra, action, weight, padding, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
