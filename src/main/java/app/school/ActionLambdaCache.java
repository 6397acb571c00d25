package app.school;

/**
 * Holds fixed-key x0.a_2 wrappers for the recharge-amount and dialog slots. Keys must not be
 * reused by other holders.
 */
public abstract class ActionLambdaCache {

    public static final x0.a_2 cachedActionA;

    public static final x0.a_2 cachedActionB;

    public static final x0.a_2 cachedActionC;

    public static final x0.a_2 cachedActionD;

    public static final x0.a_2 cachedActionE;

    public static final x0.a_2 cachedActionF;

    static {
        ComposeSlotLambdas customAmountLambda = ComposeSlotLambdas.customAmountLambda;
        ComposeSlotLambdas yenSignLambda = ComposeSlotLambdas.yenSignLambda;
        ActionButtonContent reloadButton = ActionButtonContent.reloadButton;
        ActionButtonContent payButton = ActionButtonContent.payButton;
        ActionButtonContent cancelDialogButton = ActionButtonContent.cancelDialogButton;
        ComposeSlotLambdas confirmRechargeLambda = ComposeSlotLambdas.confirmRechargeLambda;
        cachedActionA = new x0.a_2(717591747, customAmountLambda, false);
        cachedActionB = new x0.a_2(-1555113644, yenSignLambda, false);
        cachedActionC = new x0.a_2(-1287002162, reloadButton, false);
        cachedActionD = new x0.a_2(-1543339885, payButton, false);
        cachedActionE = new x0.a_2(-681506283, cancelDialogButton, false);
        cachedActionF = new x0.a_2(-351785382, confirmRechargeLambda, false);
    }
}
