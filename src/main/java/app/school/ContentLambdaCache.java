/*
 * Creates four ComposableLambda holders once at class initialization, each wrapping one
 * ActionButtonContent instance under a fixed key with tracking off, so every reader of these
 * static fields shares the same instance.
 */
package app.school;

public abstract class ContentLambdaCache {

    public static final androidx.compose.runtime.internal.ComposableLambda cachedContentA;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedContentB;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedContentC;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedContentD;

    static {
        ActionButtonContent backButton = ActionButtonContent.backButton;
        ActionButtonContent reconnectButton = ActionButtonContent.reconnectButton;
        ActionButtonContent checkBalanceButton = ActionButtonContent.checkBalanceButton;
        ActionButtonContent recheckPaymentButton = ActionButtonContent.recheckPaymentButton;
        // Pairs in order: A wraps backButton, B reconnectButton, C checkBalanceButton and D
        // recheckPaymentButton; each key is a distinct literal, and changing one gives that
        // content a new identity in composition.
        cachedContentA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(704299423, false, backButton);
        cachedContentB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2073041779, false, reconnectButton);
        cachedContentC = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1346204829, false, checkBalanceButton);
        cachedContentD = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1833027477, false, recheckPaymentButton);
    }
}
