package cn.torvera.app.ui;

/** Single-parameter dispatcher for Compose value callbacks that write to a state. */
public final class ParamDispatchAction implements w8.c_2 {
    public final int mode;
    public final p0.v0_2 state;

    public ParamDispatchAction(p0.v0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param) {
        // Only mode 0 expects a String; every other mode casts the parameter to u1.p, so a wrong
        // pairing fails with ClassCastException.
        switch (mode) {
    case 0:
        UserScreenKt$UserScreen$13.onPrefixInput(state, (String) param);
        break;
    default:
        UnifiedAppKt.onAppearanceChanged(state, (u1.p) param);
        break;
}
        return j8.m_2.a;
    }
}
