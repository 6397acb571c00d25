package cn.torvera.app.ui;

import cn.torvera.app.model.ActiveOrder;

import java.util.Set;

public final class MainScreenHandler implements w8.c_2 {
    public final int kind;
    public final Object target;

    public MainScreenHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                UnifiedAppKt$UnifiedApp$9.setSelectedIndex((p0.u0_2) target, (Integer) obj);
                return j8.m_2.a;
            case 1:
                return MainViewModel.filterOrder((Set) target, (ActiveOrder) obj);
            default:
                UnifiedAppKt.handleActivityResult((p4.z_2) target, (androidx.activity.result.b_2) obj);
                return j8.m_2.a;
        }
    }
}
