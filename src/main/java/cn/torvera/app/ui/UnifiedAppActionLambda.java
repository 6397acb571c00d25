/*
 * Captures a tab index, the current index, a Context and a tab-change callback. On a no-argument
 * invoke() it hands all four to tickOnTabChange; the two indices are not compared here.
 */
package cn.torvera.app.ui;

import android.content.Context;

public final class UnifiedAppActionLambda implements kotlin.jvm.functions.Function0 {
    public final int tabIndex;
    public final int currentIndex;
    public final Context context;
    public final kotlin.jvm.functions.Function1 onTabChange;

    public UnifiedAppActionLambda(int tabIndex, int currentIndex, Context context, kotlin.jvm.functions.Function1 onTabChange) {
        this.tabIndex = tabIndex;
        this.currentIndex = currentIndex;
        this.context = context;
        this.onTabChange = onTabChange;
    }

    @Override
    public final Object invoke() {
        UnifiedAppKt.tickOnTabChange(tabIndex, currentIndex, context, onTabChange);
        return kotlin.Unit.INSTANCE;
    }
}
