package app.school;

/**
 * Holds wrappers for four ActionButtonContent values under fixed keys. A key change alters
 * identity across passes.
 */
public abstract class ContentLambdaCache {

    public static final x0.a_2 cachedContentA;

    public static final x0.a_2 cachedContentB;

    public static final x0.a_2 cachedContentC;

    public static final x0.a_2 cachedContentD;

    static {
        ActionButtonContent backButton = ActionButtonContent.backButton;
        ActionButtonContent reconnectButton = ActionButtonContent.reconnectButton;
        ActionButtonContent checkBalanceButton = ActionButtonContent.checkBalanceButton;
        ActionButtonContent recheckPaymentButton = ActionButtonContent.recheckPaymentButton;
        cachedContentA = new x0.a_2(704299423, backButton, false);
        cachedContentB = new x0.a_2(-2073041779, reconnectButton, false);
        cachedContentC = new x0.a_2(-1346204829, checkBalanceButton, false);
        cachedContentD = new x0.a_2(1833027477, recheckPaymentButton, false);
    }
}
