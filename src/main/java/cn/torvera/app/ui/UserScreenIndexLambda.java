/*
 * Replays the user screen page composable, which captures nothing beyond changed. invoke() casts
 * the Composer, unboxes the integer and calls userScreenPage.
 */
package cn.torvera.app.ui;

public final class UserScreenIndexLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;

    public UserScreenIndexLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int intValue = (Integer) o1;
        UserScreenKt.userScreenPage(changed, composer, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
