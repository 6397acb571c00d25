package cn.torvera.app.ui;

public final class UnifiedBillsAction implements w8.a_2 {
    public final int kind;
    public final p4.z_2 controller;
    public final w8.a_2 callback;

    public UnifiedBillsAction(p4.z_2 controller, w8.a_2 callback) {
        this.kind = 0;
        this.controller = controller;
        this.callback = callback;
    }

    public UnifiedBillsAction(w8.a_2 callback, p4.z_2 controller) {
        this.kind = 1;
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UnifiedBillsPageKt.openBillsPage(controller, this.callback);
                break;
            default:
                w8.a_2 callback = this.callback;
                UnifiedCardPageKt.openCardPage(controller, callback);
                break;
        }
        return j8.m_2.a;
    }
}
