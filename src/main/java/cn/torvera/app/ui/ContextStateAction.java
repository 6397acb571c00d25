/*
 * Pairs a Context with one MutableState for user-screen clicks. invoke routes by mode to one of
 * four handlers, passes each the same Context and state, and returns Unit.
 */
package cn.torvera.app.ui;

import android.content.Context;

/** Function0 that forwards a Context plus a snapshot state. */
public final class ContextStateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public ContextStateAction(Context context, androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
    case 0:
        UserScreenKt$UserScreen$3$3.tickAndShowChangeCodeDialog(context, state);
        break;
    case 1:
        UserScreenKt$UserScreen$3$3.tickAndShowRememberPrefixDialog(context, state);
        break;
    case 2:
        UserScreenKt$UserScreen$3$3.tickAndShowQzhqLoginDialog(context, state);
        break;
    // Mode 3 and any value outside 0 to 2 call the dismiss handler rather than one of the three
    // show handlers.
    default:
        UserScreenKt.tickAndDismissDialog(context, state);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
