package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeKt;

/** Compose restart lambdas that carry an extra int and a captured value. */
public final class ComposeStateAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;
    public final int index;

    /**
     * The parameter order is index, mode, target, which differs from the field order.
     */
    public ComposeStateAction(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only mode 2, the card page's restart, is built; the other modes' targets are not written.
        UnifiedCardPageKt.renderUnifiedCardPage((app.school.ElectricViewModel) target, index, (androidx.compose.runtime.Composer) arg0, ((Integer) arg1).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
