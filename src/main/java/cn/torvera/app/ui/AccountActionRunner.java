/*
 * Adapts a captured one-argument callback into a no-argument action. invoke picks one of three
 * account-page selectors by mode, hands each one the same callback, and returns Unit, so callers
 * see a plain Kotlin Function0.
 */
package cn.torvera.app.ui;

/** Function0 adapters for account page actions that call a captured callback. */
public final class AccountActionRunner implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public AccountActionRunner(kotlin.jvm.functions.Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
    case 0:
        UnifiedAppKt$AccountPage$1$1.selectSchool(callback);
        break;
    case 1:
        UnifiedAppKt$AccountPage$1$1.selectLife(callback);
        break;
    // Every mode other than 0 and 1 reaches this branch, including negative values.
    default:
        UnifiedAppKt$AccountPage$1$1.selectLogistics(callback);
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
