/*
 * No-argument action that passes two MutableState holders to one of seven handlers chosen by kind.
 * Kinds 0 and 1 go to the send-code and login clicks, 2 and 3 open the setup and feature pages, 4
 * and 5 open their webview variants, and any other kind goes to loginAndSwitchPage. Every handler
 * receives the same pair of states in the same order.
 */
package cn.torvera.app.ui;

public final class UnifiedAppNavAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    public UnifiedAppNavAction(androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                QzhqLoginDialogKt$QzhqLoginDialog$3.onSendCodeClick(firstState, secondState);
                break;
            case 1:
                QzhqLoginDialogKt$QzhqLoginDialog$3.onLoginClick(firstState, secondState);
                break;
            case 2:
                UnifiedAppKt$UnifiedApp$11$1$2.openSetupPage(firstState, secondState);
                break;
            case 3:
                UnifiedAppKt$UnifiedApp$11$1$2.openFeaturePage(firstState, secondState);
                break;
            case 4:
                UnifiedAppKt$UnifiedApp$11$1$2.openSetupWebview(firstState, secondState);
                break;
            case 5:
                UnifiedAppKt$UnifiedApp$11$1$2.openFeatureWebview(firstState, secondState);
                break;
            // The default covers 6 and every value outside 0 to 5, including negatives.
            default:
                UnifiedAppKt.loginAndSwitchPage(firstState, secondState);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
