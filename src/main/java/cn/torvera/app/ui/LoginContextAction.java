/*
 * Lets the login screen's buttons share one no-argument class. invoke passes the captured Context
 * and LoginViewModel to one of five click handlers chosen by mode, and returns Unit.
 */
package cn.torvera.app.ui;

import android.content.Context;

/** No-arg callbacks of the login screen that take a Context and LoginViewModel. */
public final class LoginContextAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Context context;
    public final LoginViewModel model;

    public LoginContextAction(Context context, LoginViewModel model, int mode) {
        this.mode = mode;
        this.context = context;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
    case 0:
        LoginScreenKt.onSubmitClick(context, model);
        break;
    case 1:
        LoginScreenKt.onSendCodeClick(context, model);
        break;
    case 2:
        LoginScreenKt.onModeSwitchClick(context, model);
        break;
    case 3:
        LoginScreenKt.onConfirmClick(context, model);
        break;
    // Mode 4 and any value outside 0 to 3 run the cancel handler.
    default:
        LoginScreenKt.onCancelClick(context, model);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
