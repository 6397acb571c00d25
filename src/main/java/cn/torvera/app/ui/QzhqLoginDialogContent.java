/*
 * Compose content lambda that re-invokes QzhqLoginDialog. It passes the reason text, the dismiss,
 * submit, send-code and SMS-login callbacks and the defaults mask captured at construction, plus
 * the Composer and changed value given to invoke.
 */
package cn.torvera.app.ui;

public final class QzhqLoginDialogContent implements kotlin.jvm.functions.Function2 {
    public final int $$default;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final kotlin.jvm.functions.Function2 $onSendCode;
    public final kotlin.jvm.functions.Function2 $onSubmit;
    public final String $reason;
    public final kotlin.jvm.functions.Function2 $onSmsLogin;

    /**
     * Parameters follow the same order as the QzhqLoginDialog call in invoke. Because onSubmit,
     * onSendCode and onSmsLogin all have the type Function2, a swap between them would compile
     * without error.
     */
    public QzhqLoginDialogContent(String reason, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function2 onSubmit, kotlin.jvm.functions.Function2 onSendCode, kotlin.jvm.functions.Function2 onSmsLogin, int defaults) {
        this.$reason = reason;
        this.$onDismiss = onDismiss;
        this.$onSubmit = onSubmit;
        this.$onSendCode = onSendCode;
        this.$onSmsLogin = onSmsLogin;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        QzhqLoginDialogKt.QzhqLoginDialog($reason, $onDismiss, $onSubmit, $onSendCode, $onSmsLogin, $$default, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
