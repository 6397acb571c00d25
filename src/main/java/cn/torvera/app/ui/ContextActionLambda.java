/*
 * Wraps a Context and a follow-up action in a no-argument function object. invoke() hands both to
 * one of nine handlers chosen by kind, then returns kotlin.Unit.INSTANCE. The action is not run
 * here; whether and when it runs is up to the chosen handler.
 */
package cn.torvera.app.ui;

import android.content.Context;

public final class ContextActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which handler invoke() calls
    public final int kind;
    public final Context context;
    public final kotlin.jvm.functions.Function0 action;

    public ContextActionLambda(Context context, kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 7 select a named handler. Every other value, for example 8 or 42, takes the
        // default and goes to UserScreenKt.tickAndUserAction.
        switch (kind) {
            case 0:
                UnifiedBillsPageKt$CampusBalance$1.hapticLogin(context, action);
                break;
            case 1:
                UnifiedBillsPageKt$CampusBalance$1.hapticRecharge(context, action);
                break;
            case 2:
                MainScreenKt.tickAndMainAction(context, action);
                break;
            case 3:
                ShowerScreenKt.showerAction(context, action);
                break;
            case 4:
                UnifiedAppKt.hapticThenProfileAction(context, action);
                break;
            case 5:
                UnifiedAppKt.tickAndRun(context, action);
                break;
            case 6:
                UnifiedAppKt.tickThenAction(context, action);
                break;
            case 7:
                UnifiedAppKt.tickAndSettingsAction(context, action);
                break;
            default:
                UserScreenKt.tickAndUserAction(context, action);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
