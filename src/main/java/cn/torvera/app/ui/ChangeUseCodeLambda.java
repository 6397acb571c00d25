/*
 * Compose content lambda that re-runs either ChangeUseCodeDialog or ActiveOrderCard with values
 * captured at construction plus the Composer and changed flags given to invoke. The constructor
 * used fixes kind: the one taking a Function1 sets kind 0 for the dialog, and the one taking a
 * MainViewModel sets kind 1 for the order card. The Object field target holds whichever was given
 * and is cast back in the matching branch.
 */
package cn.torvera.app.ui;

public final class ChangeUseCodeLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final String text;
    public final kotlin.jvm.functions.Function0 callback;
    public final int changed;
    public final int defaults;

    /**
     * Both constructors take five arguments, and the type at the second and third positions
     * decides which one applies and so which kind is recorded.
     */
    public ChangeUseCodeLambda(String text, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 target, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ChangeUseCodeLambda(String text, MainViewModel target, kotlin.jvm.functions.Function0 callback, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function1 onConfirm = (kotlin.jvm.functions.Function1) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int flags = (Integer) obj2;
                    ChangeUseCodeDialogKt.ChangeUseCodeDialog(text, callback, onConfirm, changed, defaults, composer, flags);
                    break;
                }
            default:
                {
                    MainViewModel viewModel = (MainViewModel) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int flags = (Integer) obj2;
                    MainScreenKt.ActiveOrderCard(text, viewModel, callback, changed, defaults, composer, flags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
