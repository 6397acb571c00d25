package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import app.compose.Material3;

/**
 * Composable recharge button that is clickable only when enabled and validFlag are both true.
 */
public final class RechargeButton implements Function2 {
    public final boolean enabled;
    public final Function3 submitter;
    public final DormLocation dorm;
    public final androidx.compose.runtime.MutableState loadingState;
    public final Long amount;
    public final androidx.compose.runtime.MutableState validFlag;
    public final androidx.compose.runtime.MutableState inputState;

    public RechargeButton(boolean enabled, Function3 onSubmit, DormLocation dorm, androidx.compose.runtime.MutableState loadingState, Long amount, androidx.compose.runtime.MutableState validFlag, androidx.compose.runtime.MutableState inputState) {
        this.enabled = enabled;
        this.submitter = onSubmit;
        this.dorm = dorm;
        this.loadingState = loadingState;
        this.amount = amount;
        this.validFlag = validFlag;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // validFlag must hold a non-null Boolean; unboxing a null throws.
            boolean enabled = this.enabled && (Boolean) this.validFlag.getValue();
            androidx.compose.runtime.MutableState loading = this.loadingState;
            Long amount = this.amount;
            composer.startReplaceableGroup(-27209343);
            // inputState and validFlag are not in the change check, so replacing them alone keeps
            // the old action.
            boolean changed = composer.changed(this.submitter) | composer.changed(this.dorm) | composer.changed(loading) | composer.changed(amount);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The constructor takes loadingState before inputState, so inputState is passed as
                // the loading state and loading as the input; the order decides which state is
                // cleared and which is read.
                remembered = new SubmitRechargeAction(this.submitter, this.dorm, amount, this.inputState, loading);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0)remembered;
            // Closes the group opened by startReplaceableGroup.
            composer.endReplaceableGroup();
            Material3.TextButton(onClick, null, enabled, null, null, null, null, PaymentLambdaCache.createOrderLabel, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
