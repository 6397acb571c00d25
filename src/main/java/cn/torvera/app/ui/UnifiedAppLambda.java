package cn.torvera.app.ui;

import android.content.Context;

import cn.torvera.app.model.ActiveOrder;

public final class UnifiedAppLambda implements w8.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public UnifiedAppLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public UnifiedAppLambda(w8.a_2 callback, Object value, p0.v0_2 firstState, p0.v0_2 secondState, int kind) {
        this.kind = kind;
        this.first = callback;
        this.fourth = value;
        this.second = firstState;
        this.third = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                p0.v0_2 keyState = (p0.v0_2) this.second;
                p0.v0_2 confirmState = (p0.v0_2) this.third;
                p0.v0_2 errorState = (p0.v0_2) this.fourth;
                ChangeUseCodeDialogKt$ChangeUseCodeDialog$1.onConfirm((w8.c_2) this.first, keyState, confirmState, errorState);
                break;
            case 1:
                Context context = (Context) this.first;
                MainViewModel mainVm = (MainViewModel) this.second;
                ActiveOrder order = (ActiveOrder) this.third;
                String orderText = (String) this.fourth;
                MainScreenKt$ActiveOrderCard$1.onOrderAction(context, mainVm, order, orderText);
                break;
            case 2:
                w8.a_2 backCallback = (w8.a_2) this.first;
                p0.v0_2 backFirstState = (p0.v0_2) this.second;
                p0.v0_2 backSecondState = (p0.v0_2) this.third;
                p0.v0_2 backThirdState = (p0.v0_2) this.fourth;
                UnifiedAppKt$UnifiedApp$16.onCodesBack(backCallback, backFirstState, backSecondState, backThirdState);
                break;
            case 3:
                w8.a_2 selectCallback = (w8.a_2) this.first;
                String page = (String) this.fourth;
                p0.v0_2 selectFirstState = (p0.v0_2) this.second;
                p0.v0_2 selectSecondState = (p0.v0_2) this.third;
                UnifiedAppKt$UnifiedApp$16.onSelectPage(selectCallback, page, selectFirstState, selectSecondState);
                break;
            case 4:
                w8.a_2 logoutCallback = (w8.a_2) this.first;
                MainViewModel logoutVm = (MainViewModel) this.fourth;
                p0.v0_2 logoutFirstState = (p0.v0_2) this.second;
                p0.v0_2 logoutSecondState = (p0.v0_2) this.third;
                UnifiedAppKt$UnifiedApp$33.invokeLogoutAndClear(logoutCallback, logoutVm, logoutFirstState, logoutSecondState);
                break;
            default:
                String text = (String) this.first;
                Context userContext = (Context) this.second;
                androidx.compose.ui.platform.l1_2 clipboardManager = (androidx.compose.ui.platform.l1_2) this.third;
                MainViewModel userVm = (MainViewModel) this.fourth;
                UserScreenKt$UserScreen$3$4.copyText(text, userContext, clipboardManager, userVm);
                break;
        }
        return j8.m_2.a;
    }
}
