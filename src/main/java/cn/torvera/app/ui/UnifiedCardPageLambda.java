/*
 * Adapts a one-argument Boolean callback into a call on one of two setters. Each setter is given
 * the captured action and view model together with the new value.
 */
package cn.torvera.app.ui;

public final class UnifiedCardPageLambda implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final app.school.ElectricViewModel viewModel;

    public UnifiedCardPageLambda(kotlin.jvm.functions.Function0 action, app.school.ElectricViewModel viewModel, int kind) {
        this.kind = kind;
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed before the switch. Kind 0 calls setBrightCode and any other kind
        // calls setStartupCode.
        boolean checked = (Boolean) o;
        switch (kind) {
            case 0:
                UnifiedCardPageKt.setBrightCode(action, viewModel, checked);
                break;
            default:
                UnifiedCardPageKt.setStartupCode(action, viewModel, checked);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
