package app.school;

/**
 * Wraps shared slot lambdas in fixed-key androidx.compose.runtime.internal.ComposableLambda holders. Each key must stay unique and stable for
 * the content it pairs with.
 */
public abstract class PaymentLambdaCache {

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaA;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaB;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaC;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaD;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaE;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaF;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaG;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaH;

    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaI;

    static {
        ComposeSlotLambdas dialogLabelLambda = ComposeSlotLambdas.dialogLabelLambda;
        ButtonLabel retryButton = ButtonLabel.RETRY;
        ComposeSlotLambdas electricityLambda = ComposeSlotLambdas.electricityLambda;
        ButtonLabel nextStepButton = ButtonLabel.NEXT;
        ButtonLabel createOrderButton = ButtonLabel.CREATE_ORDER;
        ButtonLabel backToEditButton = ButtonLabel.BACK_TO_EDIT;
        ComposeSlotLambdas searchLambda = ComposeSlotLambdas.searchLambda;
        ButtonLabel cancelButton = ButtonLabel.CANCEL;
        ComposeSlotLambdas searchBarLambda = ComposeSlotLambdas.searchBarLambda;
        cachedLambdaA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1242532622, false, dialogLabelLambda);
        cachedLambdaB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(464200472, false, retryButton);
        cachedLambdaC = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(158040319, false, electricityLambda);
        cachedLambdaD = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(530465897, false, nextStepButton);
        cachedLambdaE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2016886792, false, createOrderButton);
        cachedLambdaF = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1843574906, false, backToEditButton);
        cachedLambdaG = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1428435519, false, searchLambda);
        cachedLambdaH = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(166465279, false, cancelButton);
        cachedLambdaI = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-437974734, false, searchBarLambda);
    }
}
