/*
 * Turns a Boolean-and-String callback into a call on one of two handlers, each receiving the
 * captured one-argument callback with both values. Kind 0 calls onLoginResult and any other kind
 * calls onRememberCodeChanged.
 */
package cn.torvera.app.ui;

public final class UserScreenStringLambda implements kotlin.jvm.functions.Function2 {
    // Selects which result handler invoke() calls
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public UserScreenStringLambda(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int currentKind = kind;
        // A null first argument throws NullPointerException on unboxing, whatever the kind.
        boolean booleanValue = (Boolean) o;
        String text = (String) o1;
        switch (currentKind) {
            case 0:
                UnifiedAppKt.onLoginResult(callback, booleanValue, text);
                break;
            default:
                UserScreenKt.onRememberCodeChanged(callback, booleanValue, text);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
