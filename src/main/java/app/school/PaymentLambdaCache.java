package app.school;

/**
 * Wraps shared slot lambdas in fixed-key x0.a_2 holders. Each key must stay unique and stable for
 * the content it pairs with.
 */
public abstract class PaymentLambdaCache {

    public static final x0.a_2 cachedLambdaA;

    public static final x0.a_2 cachedLambdaB;

    public static final x0.a_2 cachedLambdaC;

    public static final x0.a_2 cachedLambdaD;

    public static final x0.a_2 cachedLambdaE;

    public static final x0.a_2 cachedLambdaF;

    public static final x0.a_2 cachedLambdaG;

    public static final x0.a_2 cachedLambdaH;

    public static final x0.a_2 cachedLambdaI;

    static {
        ComposeSlotLambdas dialogLabelLambda = ComposeSlotLambdas.dialogLabelLambda;
        ActionButtonContent retryButton = ActionButtonContent.retryButton;
        ComposeSlotLambdas electricityLambda = ComposeSlotLambdas.electricityLambda;
        ActionButtonContent nextStepButton = ActionButtonContent.nextStepButton;
        ActionButtonContent createOrderButton = ActionButtonContent.createOrderButton;
        ActionButtonContent backToEditButton = ActionButtonContent.backToEditButton;
        ComposeSlotLambdas searchLambda = ComposeSlotLambdas.searchLambda;
        ActionButtonContent cancelButton = ActionButtonContent.cancelButton;
        ComposeSlotLambdas searchBarLambda = ComposeSlotLambdas.searchBarLambda;
        cachedLambdaA = new x0.a_2(-1242532622, dialogLabelLambda, false);
        cachedLambdaB = new x0.a_2(464200472, retryButton, false);
        cachedLambdaC = new x0.a_2(158040319, electricityLambda, false);
        cachedLambdaD = new x0.a_2(530465897, nextStepButton, false);
        cachedLambdaE = new x0.a_2(-2016886792, createOrderButton, false);
        cachedLambdaF = new x0.a_2(1843574906, backToEditButton, false);
        cachedLambdaG = new x0.a_2(1428435519, searchLambda, false);
        cachedLambdaH = new x0.a_2(166465279, cancelButton, false);
        cachedLambdaI = new x0.a_2(-437974734, searchBarLambda, false);
    }
}
