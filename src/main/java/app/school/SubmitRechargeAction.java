package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Click action that closes the confirmation dialog and passes the typed quantity to onSubmit.
 */
public final class SubmitRechargeAction implements Function0 {
    public final Function3 onSubmit;
    public final DormLocation dorm;
    public final Long amount;
    public final androidx.compose.runtime.MutableState showConfirm;
    public final androidx.compose.runtime.MutableState quantityText;

    public SubmitRechargeAction(Function3 onSubmit, DormLocation dorm, Long amount, androidx.compose.runtime.MutableState showConfirm, androidx.compose.runtime.MutableState quantityText) {
        this.onSubmit = onSubmit;
        this.dorm = dorm;
        this.amount = amount;
        this.showConfirm = showConfirm;
        this.quantityText = quantityText;
    }

    @Override
    public final Object invoke() {
        // Set before the callback so the flag is already false if onSubmit reads it.
        this.showConfirm.setValue(Boolean.FALSE);
        // The quantity state must hold a String or this cast fails.
        String value = (String) this.quantityText.getValue();
        this.onSubmit.invoke(this.dorm, value, this.amount);
        return Unit.INSTANCE;
    }
}
