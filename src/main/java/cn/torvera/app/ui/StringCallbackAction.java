/*
 * Passes a String and a Function1 callback to SMS code sending on a captured MainViewModel. The
 * mode chooses between the unified app sender and the user-screen sender.
 */
package cn.torvera.app.ui;

/** Two-argument actions that forward a string and a callback to the model. */
public final class StringCallbackAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final MainViewModel model;

    public StringCallbackAction(MainViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (mode) {
    case 0:
        UnifiedAppKt.sendSmsCode(model, (String) arg0, (kotlin.jvm.functions.Function1) arg1);
        break;
    // Any mode other than 0 calls the user-screen variant.
    default:
        UserScreenKt.sendQzhqSmsCode(model, (String) arg0, (kotlin.jvm.functions.Function1) arg1);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
