/*
 * Turns a two-argument callback of a Boolean and a String into a call on one of three result
 * handlers, each also given the captured MutableState. Kind selects the handler.
 */
package cn.torvera.app.ui;

public final class StringActionLambda implements kotlin.jvm.functions.Function2 {
    // Selects which result handler invoke() calls
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StringActionLambda(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Both arguments are cast before the switch, so a null or non-Boolean first argument fails
        // for every kind. The String may be null, since casting null succeeds.
        boolean booleanValue = (Boolean) o;
        String text = (String) o1;
        switch (kind) {
            case 0:
                UnifiedAppKt.onSmsSent(state, booleanValue, text);
                break;
            case 1:
                UnifiedAppKt.onSmsLoginResult(state, booleanValue, text);
                break;
            default:
                UserScreenKt.onQzhqLoginResult(state, booleanValue, text);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
