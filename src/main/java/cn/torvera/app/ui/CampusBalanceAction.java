/*
 * No-argument Kotlin function holding a context, an ElectricViewModel and a follow-up callback. On
 * invoke it passes all three to one of two click handlers chosen by kind: the profile item click
 * for kind 0, the campus balance click for any other. Both paths return Unit.INSTANCE.
 */
package cn.torvera.app.ui;

import android.content.Context;

public final class CampusBalanceAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    public final app.school.ElectricViewModel controller;
    public final kotlin.jvm.functions.Function0 callback;

    public CampusBalanceAction(Context context, app.school.ElectricViewModel controller, kotlin.jvm.functions.Function0 callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Only 0 is matched exactly, so 1 or any other value reaches the balance handler.
        switch (kind) {
            case 0:
                app.school.ElectricViewModel controller = this.controller;
                kotlin.jvm.functions.Function0 callback = this.callback;
                UnifiedAppKt$UnifiedProfile$3$2.onItemClick(context, controller, callback);
                return kotlin.Unit.INSTANCE;
            default:
                app.school.ElectricViewModel balanceController = this.controller;
                kotlin.jvm.functions.Function0 balanceCallback = this.callback;
                UnifiedBillsPageKt$CampusBalance$1.onBalanceClick(context, balanceController, balanceCallback);
                return kotlin.Unit.INSTANCE;
        }
    }
}
