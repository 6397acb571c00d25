/*
 * Packs one of twenty-three state updates into a single no-argument Kotlin function object. The
 * constructor captures a MutableState and an integer kind, and invoke() switches on kind to pass
 * that same state to a screen-specific helper or to write it directly. Nothing is computed; each
 * call yields kotlin.Unit.INSTANCE, so the caller only learns that the update ran. Both fields are
 * final, so the kind is fixed at construction.
 */
package cn.torvera.app.ui;

public final class ClickActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which state update invoke() performs
    public final int kind;
    /**
     * The one state object every branch acts on. Cases 13, 16 and 18 call setValue on it directly,
     * so it must be non-null for those kinds.
     */
    public final androidx.compose.runtime.MutableState state;

    public ClickActionLambda(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind values 0 to 21 each pick one branch. Any other value, such as 22 or -1, falls to
        // the default and calls UserScreenKt.hideSheet, so a wrong kind does not fail but runs
        // that action.
        switch (kind) {
            case 0:
                LogViewerDialogKt$LogViewerDialog$1$1.onDismissEntry(state);
                break;
            case 1:
                LogViewerDialogKt$LogViewerDialog$1$1.onExpandEntry(state);
                break;
            case 2:
                LogViewerDialogKt$LogViewerDialog$1$1.onCopyEntry(state);
                break;
            case 3:
                LogViewerDialogKt$LogViewerDialog$1$1.onClearEntry(state);
                break;
            case 4:
                MainScreenKt$RecentDrinkingDeviceCard$6.onClick(state);
                break;
            case 5:
                QzhqLoginDialogKt$QzhqLoginDialog$3$1$4.onClick(state);
                break;
            case 6:
                UnifiedAppKt$UnifiedApp$11$1$2.expand(state);
                break;
            case 7:
                UnifiedAppKt$UnifiedApp$11$1$2.collapse(state);
                break;
            case 8:
                UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$2.onClick(state);
                break;
            case 9:
                UserScreenKt$UserScreen$12.onClick(state);
                break;
            case 10:
                MainScreenKt.showDialog(state);
                break;
            case 11:
                MainScreenKt.hideDialog(state);
                break;
            case 12:
                UnifiedAppKt.showPanel(state);
                break;
            case 13:
                // Cases 13 and 16 write the empty string directly and case 18 writes null, without
                // going through a helper.
                state.setValue("");
                break;
            case 14:
                UnifiedAppKt.hidePanel(state);
                break;
            case 15:
                UnifiedAppKt.showMenu(state);
                break;
            case 16:
                state.setValue("");
                break;
            case 17:
                UnifiedAppKt.hideMenu(state);
                break;
            case 18:
                state.setValue(null);
                break;
            case 19:
                UserScreenKt.showDialog(state);
                break;
            case 20:
                UserScreenKt.hideDialog(state);
                break;
            case 21:
                UserScreenKt.showSheet(state);
                break;
            default:
                UserScreenKt.hideSheet(state);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
