package cn.torvera.app.ui;

public final class ChangeUseCodeHandler implements w8.c_2 {
    public final int kind;
    public final p0.v0_2 firstState;
    public final p0.v0_2 secondState;

    public ChangeUseCodeHandler(p0.v0_2 firstState, p0.v0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    p0.v0_2 secondState = this.secondState;
                    String value = (String) obj;
                    ChangeUseCodeDialogKt$ChangeUseCodeDialog$3.onKeyChange(firstState, secondState, value);
                    break;
                }
            case 1:
                {
                    p0.v0_2 secondState = this.secondState;
                    String value = (String) obj;
                    ChangeUseCodeDialogKt$ChangeUseCodeDialog$3.onConfirmKeyChange(firstState, secondState, value);
                    break;
                }
            case 2:
                {
                    p0.v0_2 secondState = this.secondState;
                    String value = (String) obj;
                    QzhqLoginDialogKt$QzhqLoginDialog$3.onPhoneChange(firstState, secondState, value);
                    break;
                }
            case 3:
                {
                    p0.v0_2 secondState = this.secondState;
                    String value = (String) obj;
                    QzhqLoginDialogKt$QzhqLoginDialog$3.onPasswordChange(firstState, secondState, value);
                    break;
                }
            default:
                {
                    p0.v0_2 secondState = this.secondState;
                    String value = (String) obj;
                    QzhqLoginDialogKt$QzhqLoginDialog$3.onCodeChange(firstState, secondState, value);
                    break;
                }
        }
        return j8.m_2.a;
    }
}
