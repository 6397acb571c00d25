package cn.torvera.app.ui;

public final class ChangeUseCodeLambda implements w8.e_2 {
    public final int kind;
    public final Object target;
    public final String text;
    public final w8.a_2 callback;
    public final int changed;
    public final int defaults;

    public ChangeUseCodeLambda(String text, w8.a_2 callback, w8.c_2 target, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ChangeUseCodeLambda(String text, MainViewModel target, w8.a_2 callback, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    w8.c_2 onConfirm = (w8.c_2) this.target;
                    p0.l_2 composer = (p0.l_2) obj;
                    int flags = (Integer) obj2;
                    ChangeUseCodeDialogKt.ChangeUseCodeDialog(text, callback, onConfirm, changed, defaults, composer, flags);
                    break;
                }
            default:
                {
                    MainViewModel viewModel = (MainViewModel) this.target;
                    p0.l_2 composer = (p0.l_2) obj;
                    int flags = (Integer) obj2;
                    MainScreenKt.ActiveOrderCard(text, viewModel, callback, changed, defaults, composer, flags);
                    break;
                }
        }
        return j8.m_2.a;
    }
}
