package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import app.compose.Material3;

/**
 * Composable recharge button that is clickable only when enabled and agreed are both true.
 */
public final class RechargeButton implements Function2 {
    public final boolean enabled;
    public final Function3 submitter;
    public final DormLocation dorm;
    public final androidx.compose.runtime.MutableState quantityText;
    public final Long amount;
    public final androidx.compose.runtime.MutableState agreed;
    public final androidx.compose.runtime.MutableState showConfirm;

    public RechargeButton(boolean enabled, Function3 onSubmit, DormLocation dorm, androidx.compose.runtime.MutableState quantityText, Long amount, androidx.compose.runtime.MutableState agreed, androidx.compose.runtime.MutableState showConfirm) {
        this.enabled = enabled;
        this.submitter = onSubmit;
        this.dorm = dorm;
        this.quantityText = quantityText;
        this.amount = amount;
        this.agreed = agreed;
        this.showConfirm = showConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of changedFlags are 2 and the composer is skipping, nothing below
        // runs and the button from the last composition stays on screen.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // agreed must hold a non-null Boolean; unboxing a null throws.
            boolean enabled = this.enabled && (Boolean) this.agreed.getValue();
            composer.startReplaceableGroup(-27209343);
            // showConfirm and agreed are not in the change check, so replacing them alone keeps
            // the old action.
            boolean changed = composer.changed(this.submitter) | composer.changed(this.dorm) | composer.changed(this.quantityText) | composer.changed(this.amount);
            Object remembered = composer.rememberedValue();
            // The click action is rebuilt only when submitter, dorm, quantityText or amount
            // changed, or nothing is remembered yet; otherwise the cached action is reused across
            // recompositions.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The action closes the dialog through showConfirm and reads the typed quantity
                // from quantityText.
                remembered = new SubmitRechargeAction(this.submitter, this.dorm, this.amount, this.showConfirm, this.quantityText);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0)remembered;
            // Closes the group opened by startReplaceableGroup.
            composer.endReplaceableGroup();
            // onClick is passed even when the button is disabled; the label comes from
            // PaymentLambdaCache.createOrderLabel.
            Material3.TextButton(onClick, null, enabled, null, null, null, null, PaymentLambdaCache.createOrderLabel, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
