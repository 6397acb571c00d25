/*
 * No-argument action for the pending-order text. It passes the stored callback, ElectricViewModel
 * and MutableState to UnifiedPendingOrderText, calling onContinueOrder when kind is 0 and
 * onResetOrder for any other kind, then returns Unit.INSTANCE.
 */
package cn.torvera.app.ui;

public final class UnifiedAppAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;
    public final app.school.ElectricViewModel controller;
    public final androidx.compose.runtime.MutableState state;

    public UnifiedAppAction(kotlin.jvm.functions.Function0 callback, app.school.ElectricViewModel controller, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches receive the same three arguments, so kind alone decides which handler
        // runs.
        switch (this.kind) {
            case 0:
                {
                    UnifiedPendingOrderText.onContinueOrder(callback, controller, state);
                    break;
                }
            default:
                {
                    UnifiedPendingOrderText.onResetOrder(callback, controller, state);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
