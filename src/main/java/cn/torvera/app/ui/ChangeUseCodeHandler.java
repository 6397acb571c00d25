/*
 * Text-change callback shared by two dialogs. Each invoke casts its argument to String and passes
 * it, with two MutableState holders fixed at construction, to a handler chosen by kind. Kinds 0
 * and 1 go to the change-use-code key and confirm-key handlers, kinds 2 and 3 to the login phone
 * and password handlers, and any other kind to the code handler.
 */
package cn.torvera.app.ui;

public final class ChangeUseCodeHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    public ChangeUseCodeHandler(androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // A non-String argument throws ClassCastException, while null passes through
                    // as a null String.
                    String value = (String) obj;
                    ChangeUseCodeDialogKt.onKeyChange(firstState, secondState, value);
                    break;
                }
            case 1:
                {
                    String value = (String) obj;
                    ChangeUseCodeDialogKt.onConfirmKeyChange(firstState, secondState, value);
                    break;
                }
            case 2:
                {
                    String value = (String) obj;
                    QzhqLoginDialogKt.onPhoneChange(firstState, secondState, value);
                    break;
                }
            case 3:
                {
                    String value = (String) obj;
                    QzhqLoginDialogKt.onPasswordChange(firstState, secondState, value);
                    break;
                }
            default:
                {
                    String value = (String) obj;
                    QzhqLoginDialogKt.onCodeChange(firstState, secondState, value);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
