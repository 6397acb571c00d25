/*
 * No-argument action that calls UnifiedCardPageKt.refresh with the stored ElectricViewModel and
 * callback.
 */
package cn.torvera.app.ui;

public final class UnifiedBillsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final app.school.ElectricViewModel controller;
    public final kotlin.jvm.functions.Function0 callback;

    public UnifiedBillsAction(app.school.ElectricViewModel controller, kotlin.jvm.functions.Function0 callback) {
        this.kind = 0;
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * The two constructors differ only in argument order and in the kind they record, 0 or 1. The
     * switch in invoke has only a default branch, so it ignores kind and both behave the same.
     */
    public UnifiedBillsAction(kotlin.jvm.functions.Function0 callback, app.school.ElectricViewModel controller) {
        this.kind = 1;
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                UnifiedCardPageKt.refresh(controller, callback);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
