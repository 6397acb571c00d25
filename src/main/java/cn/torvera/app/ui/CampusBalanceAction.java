package cn.torvera.app.ui;

import android.content.Context;

public final class CampusBalanceAction implements w8.a_2 {
    public final int kind;
    public final Context context;
    public final p4.z_2 controller;
    public final w8.a_2 callback;

    public CampusBalanceAction(Context context, p4.z_2 controller, w8.a_2 callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                p4.z_2 controller = this.controller;
                w8.a_2 callback = this.callback;
                UnifiedAppKt$UnifiedProfile$3$2.onItemClick(context, controller, callback);
                return j8.m_2.a;
            default:
                p4.z_2 balanceController = this.controller;
                w8.a_2 balanceCallback = this.callback;
                UnifiedBillsPageKt$CampusBalance$1.onBalanceClick(context, balanceController, balanceCallback);
                return j8.m_2.a;
        }
    }
}
