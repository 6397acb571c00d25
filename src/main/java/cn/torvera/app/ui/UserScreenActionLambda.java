/*
 * Binds a Context and a MainViewModel to a no-argument action. invoke() passes both to one of four
 * user-screen handlers chosen by kind and returns kotlin.Unit.INSTANCE.
 */
package cn.torvera.app.ui;

import android.content.Context;

public final class UserScreenActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which handler invoke() calls
    public final int kind;
    public final Context context;
    public final MainViewModel mainViewModel;

    public UserScreenActionLambda(Context context, MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 pick the update, confirm and roll handlers. Every other value, for
        // example 3 or 10, goes to onUserScreenAction.
        switch (kind) {
            case 0:
                UserScreenKt$AppUpdateDialog$2.onUpdateButtonClick(context, mainViewModel);
                break;
            case 1:
                UserScreenKt$UserScreen$5.onConfirmCandidate(context, mainViewModel);
                break;
            case 2:
                UserScreenKt$UserScreen$6.onRollClick(context, mainViewModel);
                break;
            default:
                UserScreenKt.onUserScreenAction(context, mainViewModel);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
