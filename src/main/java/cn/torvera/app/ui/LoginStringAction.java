/*
 * Forwards text-field input to the LoginViewModel. invoke casts the parameter to String and, by
 * mode, calls the account, password or code change handler.
 */
package cn.torvera.app.ui;

/** String callbacks that forward to a LoginViewModel field updater. */
public final class LoginStringAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final LoginViewModel model;

    public LoginStringAction(LoginViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object param) {
        switch (mode) {
    case 0:
        LoginScreenKt.onAccountChange(model, (String) param);
        break;
    case 1:
        LoginScreenKt.onPasswordChange(model, (String) param);
        break;
    // Mode 2 and any value other than 0 or 1 call the code change handler.
    default:
        LoginScreenKt.onCodeChange(model, (String) param);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
