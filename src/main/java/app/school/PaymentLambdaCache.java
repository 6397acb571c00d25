/*
 * Creates nine ComposableLambda holders during class initialization and keeps them in static final
 * fields, so every reader shares one instance per field. Four bodies are ComposeSlotLambdas
 * instances of kinds 0 to 3 and five are ButtonLabel constants; all are read into locals first,
 * which runs the ComposeSlotLambdas initializer, and then wrapped with tracking off.
 * DialogActionContent uses backToEditLabel as the content of a TextButton.
 */
package app.school;

/**
 * Wraps shared slot lambdas in fixed-key androidx.compose.runtime.internal.ComposableLambda holders. Each key must stay unique and stable for
 * the content it pairs with.
 */
public abstract class PaymentLambdaCache {

    /**
     * Wraps ComposeSlotLambdas kind 0, the Close icon at size 18.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda removeFavoriteIcon;

    public static final androidx.compose.runtime.internal.ComposableLambda retryLabel;

    /**
     * Wraps kind 1, a fixed text string.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda electricityLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda nextLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda createOrderLabel;

    public static final androidx.compose.runtime.internal.ComposableLambda backToEditLabel;

    /**
     * Wraps kind 2, another fixed text string.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda confirmElectricTitle;

    public static final androidx.compose.runtime.internal.ComposableLambda cancelLabel;

    /**
     * Wraps kind 3.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda searchLabel;

    static {
        ComposeSlotLambdas removeFavoriteLambda = ComposeSlotLambdas.removeFavoriteLambda;
        ButtonLabel retryButton = ButtonLabel.RETRY;
        ComposeSlotLambdas electricityLambda = ComposeSlotLambdas.electricityLambda;
        ButtonLabel nextStepButton = ButtonLabel.NEXT;
        ButtonLabel createOrderButton = ButtonLabel.CREATE_ORDER;
        ButtonLabel backToEditButton = ButtonLabel.BACK_TO_EDIT;
        ComposeSlotLambdas confirmElectricLambda = ComposeSlotLambdas.confirmElectricLambda;
        ButtonLabel cancelButton = ButtonLabel.CANCEL;
        ComposeSlotLambdas searchLambda = ComposeSlotLambdas.searchLambda;
        // Each assignment depends only on its own local, so their order does not matter; the nine
        // literal keys are distinct from one another and from those in ActionLambdaCache and
        // ContentLambdaCache.
        removeFavoriteIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1242532622, false, removeFavoriteLambda);
        retryLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(464200472, false, retryButton);
        electricityLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(158040319, false, electricityLambda);
        nextLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(530465897, false, nextStepButton);
        createOrderLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2016886792, false, createOrderButton);
        backToEditLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1843574906, false, backToEditButton);
        confirmElectricTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1428435519, false, confirmElectricLambda);
        cancelLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(166465279, false, cancelButton);
        searchLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-437974734, false, searchLambda);
    }
}
