package cn.torvera.app.ui;

public final class QzhqLoginDialogAction implements w8.a_2 {
    public final w8.e_2 onSubmit;
    public final w8.e_2 onSendCode;
    public final p0.v0_2 phoneState;
    public final p0.v0_2 passwordState;
    public final p0.v0_2 codeState;
    public final p0.v0_2 messageState;
    public final p0.v0_2 busyState;

    public QzhqLoginDialogAction(w8.e_2 onSubmit, w8.e_2 onSendCode, p0.v0_2 phoneState, p0.v0_2 passwordState, p0.v0_2 codeState, p0.v0_2 messageState, p0.v0_2 busyState) {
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
        p0.v0_2 messageState = this.messageState;
        p0.v0_2 busyState = this.busyState;
        QzhqLoginDialogKt$QzhqLoginDialog$1.submit(this.onSubmit, this.onSendCode, this.phoneState, this.passwordState, this.codeState, messageState, busyState);
        return j8.m_2.a;
    }
}
