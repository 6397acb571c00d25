package cn.torvera.app.ui;

public final class QzhqLoginDialogAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onSubmit;
    public final kotlin.jvm.functions.Function2 onSendCode;
    public final androidx.compose.runtime.MutableState phoneState;
    public final androidx.compose.runtime.MutableState passwordState;
    public final androidx.compose.runtime.MutableState codeState;
    public final androidx.compose.runtime.MutableState messageState;
    public final androidx.compose.runtime.MutableState busyState;

    public QzhqLoginDialogAction(kotlin.jvm.functions.Function2 onSubmit, kotlin.jvm.functions.Function2 onSendCode, androidx.compose.runtime.MutableState phoneState, androidx.compose.runtime.MutableState passwordState, androidx.compose.runtime.MutableState codeState, androidx.compose.runtime.MutableState messageState, androidx.compose.runtime.MutableState busyState) {
        this.onSubmit = onSubmit;
        this.onSendCode = onSendCode;
        this.phoneState = phoneState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.messageState = messageState;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState messageState = this.messageState;
        androidx.compose.runtime.MutableState busyState = this.busyState;
        QzhqLoginDialogKt.submit(this.onSubmit, this.onSendCode, this.phoneState, this.passwordState, this.codeState, messageState, busyState);
        return kotlin.Unit.INSTANCE;
    }
}
