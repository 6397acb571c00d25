/*
 * Turns a toggle's Boolean into a call on a captured Context and MainViewModel. invoke unboxes the
 * parameter and routes it by mode to one of two user-screen toggle handlers, then returns Unit.
 */
package cn.torvera.app.ui;

import android.content.Context;

/** Boolean callbacks that carry a Context and MainViewModel. */
public final class BooleanViewModelAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Context context;
    public final MainViewModel model;

    public BooleanViewModelAction(Context context, MainViewModel model, int mode) {
        this.mode = mode;
        this.context = context;
        this.model = model;
    }

    @Override
    public final Object invoke(Object param) {
        switch (mode) {
    case 0:
        UserScreenKt$UserScreen$3$3.onQzhqToggleChanged(context, model, ((Boolean) param).booleanValue());
        break;
    // Any mode except 0 calls the use-code toggle handler. In both branches a null parameter
    // throws NullPointerException when it is unboxed.
    default:
        UserScreenKt$UserScreen$3$4.onUseCodeToggle(context, model, ((Boolean) param).booleanValue());
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
