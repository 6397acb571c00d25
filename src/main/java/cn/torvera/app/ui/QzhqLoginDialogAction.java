/*
 * Submit action for the login dialog. It captures the submit and SMS-login callbacks together with
 * the phone, password, code, message and busy state holders, and each invoke passes all seven to
 * QzhqLoginDialogKt.submit. It keeps the MutableState references themselves, so changes made
 * elsewhere to those states are seen by every later invoke.
 */
package cn.torvera.app.ui;

public final class QzhqLoginDialogAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onSubmit;
    public final kotlin.jvm.functions.Function2 onSmsLogin;
    public final androidx.compose.runtime.MutableState phoneState;
    public final androidx.compose.runtime.MutableState passwordState;
    public final androidx.compose.runtime.MutableState codeState;
    public final androidx.compose.runtime.MutableState messageState;
    public final androidx.compose.runtime.MutableState busyState;

    public QzhqLoginDialogAction(kotlin.jvm.functions.Function2 onSubmit, kotlin.jvm.functions.Function2 onSmsLogin, androidx.compose.runtime.MutableState phoneState, androidx.compose.runtime.MutableState passwordState, androidx.compose.runtime.MutableState codeState, androidx.compose.runtime.MutableState messageState, androidx.compose.runtime.MutableState busyState) {
        this.onSubmit = onSubmit;
        this.onSmsLogin = onSmsLogin;
        this.phoneState = phoneState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.messageState = messageState;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke() {
        // This order must match submit's parameter list: several arguments share the types
        // Function2 and MutableState, so a swap would still compile.
        QzhqLoginDialogKt.submit(this.onSubmit, this.onSmsLogin, this.phoneState, this.passwordState, this.codeState, this.messageState, this.busyState);
        return kotlin.Unit.INSTANCE;
    }
}
