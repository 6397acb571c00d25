package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Click action that clears the loading flag and passes the current input to onSubmit.
 */
public final class SubmitRechargeAction implements Function0 {
    public final Function3 onSubmit;
    public final DormLocation dorm;
    public final Long amount;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState inputState;

    public SubmitRechargeAction(Function3 onSubmit, DormLocation dorm, Long amount, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState inputState) {
        this.onSubmit = onSubmit;
        this.dorm = dorm;
        this.amount = amount;
        this.loadingState = loadingState;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke() {
        // Set before the callback so the flag is already false if onSubmit reads it.
        this.loadingState.setValue(Boolean.FALSE);
        // The input state must hold a String or this cast fails.
        String value = (String) this.inputState.getValue();
        this.onSubmit.invoke(this.dorm, value, this.amount);
        return Unit.INSTANCE;
    }
}
