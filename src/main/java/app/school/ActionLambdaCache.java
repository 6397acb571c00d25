/*
 * Builds six ComposableLambda holders once, during class initialization, and keeps them in static
 * final fields so every reader shares the same instance. Three of the wrapped bodies are
 * ComposeSlotLambdas instances of kinds 4, 5 and 6, and three are ButtonLabel constants. Reading a
 * ComposeSlotLambdas field runs that class's static initializer, so its instances exist before
 * they are wrapped here.
 */
package app.school;

/**
 * Holds fixed-key androidx.compose.runtime.internal.ComposableLambda wrappers for the recharge-amount and dialog slots. Keys must not be
 * reused by other holders.
 */
public abstract class ActionLambdaCache {

    public static final androidx.compose.runtime.internal.ComposableLambda customAmountLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda yenSignLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda reloadLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda goToPayLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda secondCancelLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda confirmRechargeLabel;

    static {
        ComposeSlotLambdas customAmountLambda = ComposeSlotLambdas.customAmountLambda;
        ComposeSlotLambdas yenSignLambda = ComposeSlotLambdas.yenSignLambda;
        ButtonLabel reloadButton = ButtonLabel.RELOAD;
        ButtonLabel payButton = ButtonLabel.GO_TO_PAY;
        ButtonLabel cancelDialogButton = ButtonLabel.SECOND_CANCEL;
        ComposeSlotLambdas confirmRechargeLambda = ComposeSlotLambdas.confirmRechargeLambda;
        // Each call pairs one literal key with one body and passes false as the tracked argument;
        // the six keys here are distinct, and changing one gives that content a new identity in
        // composition.
        customAmountLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(717591747, false, customAmountLambda);
        yenSignLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1555113644, false, yenSignLambda);
        reloadLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1287002162, false, reloadButton);
        goToPayLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1543339885, false, payButton);
        secondCancelLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-681506283, false, cancelDialogButton);
        confirmRechargeLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-351785382, false, confirmRechargeLambda);
    }
}
