package cn.torvera.app.ui;

public final class UnifiedAppAction implements w8.a_2 {
    public final int kind;
    public final w8.a_2 callback;
    public final p4.z_2 controller;
    public final p0.v0_2 state;

    public UnifiedAppAction(w8.a_2 callback, p4.z_2 controller, p0.v0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    p4.z_2 controller = this.controller;
                    p0.v0_2 state = this.state;
                    UnifiedAppBlock25.onContinueOrder(callback, controller, state);
                    break;
                }
            default:
                {
                    p4.z_2 controller = this.controller;
                    p0.v0_2 state = this.state;
                    UnifiedAppBlock25.onResetOrder(callback, controller, state);
                    break;
                }
        }
        return j8.m_2.a;
    }
}
