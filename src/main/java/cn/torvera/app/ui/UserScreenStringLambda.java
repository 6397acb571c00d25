package cn.torvera.app.ui;

/**
 * Passes a boolean and String result to one of two handlers sharing a callback.
 */
public final class UserScreenStringLambda implements w8.e_2 {
    // Selects which result handler invoke() calls
    public final int kind;
    public final w8.c_2 callback;

    public UserScreenStringLambda(w8.c_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int currentKind = kind;
        // Unboxing fails on a null first argument.
        boolean booleanValue = (Boolean) o;
        String text = (String) o1;
        switch (currentKind) {
            case 0:
                UnifiedAppKt.onLoginResult(callback, booleanValue, text);
                break;
            // Any kind other than 0 routes to onRememberCodeChanged.
            default:
                UserScreenKt.onRememberCodeChanged(callback, booleanValue, text);
                break;
        }
        return j8.m_2.a;
    }
}
