package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeKt;

/** Compose restart lambdas that carry an extra int and a captured value. */
public final class ComposeStateAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;
    public final int changed;

    /**
     * The parameter order is changed, mode, target, which differs from the field order.
     */
    public ComposeStateAction(int changed, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only mode 2, the card page's restart, is built; the other modes' targets are not written.
        UnifiedCardPageKt.renderUnifiedCardPage((app.school.ElectricViewModel) target, changed, (androidx.compose.runtime.Composer) composer, ((Integer) flags).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
