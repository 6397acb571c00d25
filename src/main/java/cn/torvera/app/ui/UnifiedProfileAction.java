package cn.torvera.app.ui;

public final class UnifiedProfileAction implements w8.c_2 {
    public final int kind;
    public final Object receiver;
    public final Object extra;
    public final p0.v0_2 state;

    public UnifiedProfileAction(f9.a0_2 scope, p0.v0_2 firstState, p0.v0_2 secondState) {
        this.kind = 0;
        this.receiver = scope;
        this.extra = firstState;
        this.state = secondState;
    }

    public UnifiedProfileAction(androidx.lifecycle.p owner, p4.z_2 controller, p0.v0_2 state) {
        this.kind = 1;
        this.receiver = owner;
        this.extra = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                f9.a0_2 scope = (f9.a0_2) this.receiver;
                p0.v0_2 firstState = (p0.v0_2) this.extra;
                p0.v0_2 secondState = this.state;
                boolean checked = (Boolean) obj;
                QzhqLoginDialogKt$QzhqLoginDialog$3.onCheckedChange(scope, firstState, secondState, checked);
                return j8.m_2.a;
            default:
                return UnifiedAppKt.observeLifecycle((androidx.lifecycle.p) this.receiver, (p4.z_2) this.extra, this.state, (p0.d0_2) obj);
        }
    }
}
