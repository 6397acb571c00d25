package cn.torvera.app.ui;

import android.content.Context;

/** Function1 closure with a model and four extra object captures. */
public final class MainScreenAction implements w8.c_2 {
    public final int mode;
    public final MainViewModel model;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MainScreenAction(MainViewModel model, Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.model = model;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object param) {
        // Mode 0 needs first as b.i_2, second as Context, third as Function0 and fourth as String;
        // other modes need four p0.v0_2 states.
        switch (mode) {
    case 0:
        MainScreenKt$MainScreen$3$1.mainContent(model, (b.i_2) first, (Context) second, (w8.a_2) third, (String) fourth, (z.p) param);
        break;
    default:
        // The parameter is a String here but z.p in mode 0.
        UnifiedAppKt$UnifiedApp$11$1$2.onLoginSuccess(model, (p0.v0_2) first, (p0.v0_2) second, (p0.v0_2) third, (p0.v0_2) fourth, (String) param);
        break;
}
        return j8.m_2.a;
    }
}
