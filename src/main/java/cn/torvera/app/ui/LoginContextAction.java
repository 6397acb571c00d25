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
        // Modes 3 and 4 go to the nested dialog handlers; everything from 4 upward cancels.
        switch (mode) {
    case 0:
        LoginScreenKt$LoginScreen$2$1$2.onSubmitClick(context, model);
        break;
    case 1:
        LoginScreenKt$LoginScreen$2$1$2.onSendCodeClick(context, model);
        break;
    case 2:
        LoginScreenKt$LoginScreen$2$1$2.onModeSwitchClick(context, model);
        break;
    case 3:
        LoginScreenKt$LoginScreen$2$1$2$1$1.onConfirmClick(context, model);
        break;
    default:
        LoginScreenKt$LoginScreen$2$1$2$1$1.onCancelClick(context, model);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
