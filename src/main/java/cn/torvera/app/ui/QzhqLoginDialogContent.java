package cn.torvera.app.ui;

public final class QzhqLoginDialogContent implements w8.e_2 {
    public final int $$default;
    public final w8.a_2 $onDismiss;
    public final w8.e_2 $onSendCode;
    public final w8.e_2 $onSubmit;
    public final String $reason;
    public final w8.e_2 $standalone;

    public QzhqLoginDialogContent(String reason, w8.a_2 onDismiss, w8.e_2 onSubmit, w8.e_2 onSendCode, w8.e_2 standalone, int defaults) {
        this.$reason = reason;
        this.$onDismiss = onDismiss;
        this.$onSubmit = onSubmit;
        this.$onSendCode = onSendCode;
        this.$standalone = standalone;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.l_2 composer = (p0.l_2) obj;
        int changed = (Integer) obj2;
        QzhqLoginDialogKt.QzhqLoginDialog($reason, $onDismiss, $onSubmit, $onSendCode, $standalone, $$default, composer, changed);
        return j8.m_2.a;
    }
}
