package cn.torvera.app.ui;

/** Single-parameter dispatcher for Compose value callbacks that write to a state. */
public final class ParamDispatchAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public ParamDispatchAction(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param) {
        // Only mode 0 expects a String; every other mode casts the parameter to androidx.compose.ui.layout.LayoutCoordinates, so a wrong
        // pairing fails with ClassCastException.
        switch (mode) {
    case 0:
        UserScreenKt$UserScreen$13.onPrefixInput(state, (String) param);
        break;
    default:
        UnifiedAppKt.onAppearanceChanged(state, (androidx.compose.ui.layout.LayoutCoordinates) param);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
