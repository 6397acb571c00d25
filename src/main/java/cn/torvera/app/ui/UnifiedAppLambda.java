package cn.torvera.app.ui;

import android.content.Context;

import cn.torvera.app.model.ActiveOrder;

public final class UnifiedAppLambda implements kotlin.jvm.functions.Function0 {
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

    public UnifiedAppLambda(kotlin.jvm.functions.Function0 callback, Object value, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, int kind) {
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
                androidx.compose.runtime.MutableState keyState = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState confirmState = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.MutableState errorState = (androidx.compose.runtime.MutableState) this.fourth;
                ChangeUseCodeDialogKt$ChangeUseCodeDialog$1.onConfirm((kotlin.jvm.functions.Function1) this.first, keyState, confirmState, errorState);
                break;
            case 1:
                Context context = (Context) this.first;
                MainViewModel mainVm = (MainViewModel) this.second;
                ActiveOrder order = (ActiveOrder) this.third;
                String orderText = (String) this.fourth;
                MainScreenKt$ActiveOrderCard$1.onOrderAction(context, mainVm, order, orderText);
                break;
            case 2:
                kotlin.jvm.functions.Function0 backCallback = (kotlin.jvm.functions.Function0) this.first;
                androidx.compose.runtime.MutableState backFirstState = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState backSecondState = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.MutableState backThirdState = (androidx.compose.runtime.MutableState) this.fourth;
                UnifiedAppKt$UnifiedApp$16.onCodesBack(backCallback, backFirstState, backSecondState, backThirdState);
                break;
            case 3:
                kotlin.jvm.functions.Function0 selectCallback = (kotlin.jvm.functions.Function0) this.first;
                String page = (String) this.fourth;
                androidx.compose.runtime.MutableState selectFirstState = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState selectSecondState = (androidx.compose.runtime.MutableState) this.third;
                UnifiedAppKt$UnifiedApp$16.onSelectPage(selectCallback, page, selectFirstState, selectSecondState);
                break;
            case 4:
                kotlin.jvm.functions.Function0 logoutCallback = (kotlin.jvm.functions.Function0) this.first;
                MainViewModel logoutVm = (MainViewModel) this.fourth;
                androidx.compose.runtime.MutableState logoutFirstState = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState logoutSecondState = (androidx.compose.runtime.MutableState) this.third;
                UnifiedAppKt$UnifiedApp$33.invokeLogoutAndClear(logoutCallback, logoutVm, logoutFirstState, logoutSecondState);
                break;
            default:
                String text = (String) this.first;
                Context userContext = (Context) this.second;
                androidx.compose.ui.platform.ClipboardManager clipboardManager = (androidx.compose.ui.platform.ClipboardManager) this.third;
                MainViewModel userVm = (MainViewModel) this.fourth;
                UserScreenKt$UserScreen$3$4.copyText(text, userContext, clipboardManager, userVm);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
