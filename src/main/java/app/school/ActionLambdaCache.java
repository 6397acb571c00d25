package app.school;

/**
 * Holds fixed-key androidx.compose.runtime.internal.ComposableLambda wrappers for the recharge-amount and dialog slots. Keys must not be
 * reused by other holders.
 */
public abstract class ActionLambdaCache {

    public static final androidx.compose.runtime.internal.ComposableLambda cachedActionA;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedActionB;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedActionC;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedActionD;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedActionE;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedActionF;

    static {
        ComposeSlotLambdas customAmountLambda = ComposeSlotLambdas.customAmountLambda;
        ComposeSlotLambdas yenSignLambda = ComposeSlotLambdas.yenSignLambda;
        ButtonLabel reloadButton = ButtonLabel.RELOAD;
        ButtonLabel payButton = ButtonLabel.GO_TO_PAY;
        ButtonLabel cancelDialogButton = ButtonLabel.SECOND_CANCEL;
        ComposeSlotLambdas confirmRechargeLambda = ComposeSlotLambdas.confirmRechargeLambda;
        cachedActionA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(717591747, false, customAmountLambda);
        cachedActionB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1555113644, false, yenSignLambda);
        cachedActionC = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1287002162, false, reloadButton);
        cachedActionD = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1543339885, false, payButton);
        cachedActionE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-681506283, false, cancelDialogButton);
        cachedActionF = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-351785382, false, confirmRechargeLambda);
    }
}
