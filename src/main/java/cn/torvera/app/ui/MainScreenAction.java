package cn.torvera.app.ui;

import android.content.Context;

/** Function1 closure with a model and four extra object captures. */
public final class MainScreenAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final MainViewModel model;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MainScreenAction(MainViewModel model, Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.model = model;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object param) {
        // Mode 0 needs first as androidx.activity.compose.ManagedActivityResultLauncher, second as Context, third as Function0 and fourth as String;
        // other modes need four androidx.compose.runtime.MutableState states.
        switch (mode) {
    case 0:
        MainScreenKt$MainScreen$3$1.mainContent(model, (androidx.activity.compose.ManagedActivityResultLauncher) first, (Context) second, (kotlin.jvm.functions.Function0) third, (String) fourth, (androidx.compose.foundation.lazy.LazyListScope) param);
        break;
    default:
        // The parameter is a String here but androidx.compose.foundation.lazy.LazyListScope in mode 0.
        UnifiedAppKt$UnifiedApp$11$1$2.onLoginSuccess(model, (androidx.compose.runtime.MutableState) first, (androidx.compose.runtime.MutableState) second, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth, (String) param);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
