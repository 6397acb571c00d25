package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable recharge button that is clickable only when enabled and validFlag are both true.
 */
public final class RechargeButtonContent2 implements Function2 {
    public final boolean enabled;
    public final Function3 submitter;
    public final ElectricViewModel session;
    public final p0.v0_2 loadingState;
    public final Long amount;
    public final p0.v0_2 validFlag;
    public final p0.v0_2 inputState;

    public RechargeButtonContent2(boolean enabled, Function3 onSubmit, ElectricViewModel electricViewModel, p0.v0_2 loadingState, Long amount, p0.v0_2 validFlag, p0.v0_2 inputState) {
        this.enabled = enabled;
        this.submitter = onSubmit;
        this.session = electricViewModel;
        this.loadingState = loadingState;
        this.amount = amount;
        this.validFlag = validFlag;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        p0.l_2 composer = (p0.l_2) obj;
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((p0.p) composer).D()) {
            ((p0.p) composer).Q();
        } else {
            // validFlag must hold a non-null Boolean; unboxing a null throws.
            boolean enabled = this.enabled && (Boolean) this.validFlag.getValue();
            boolean clickable = enabled;
            p0.v0_2 loading = this.loadingState;
            Long amount = this.amount;
            p0.p composerImpl = (p0.p) composer;
            composerImpl.W(-27209343);
            // inputState and validFlag are not in the change check, so replacing them alone keeps
            // the old action.
            boolean changed = composerImpl.f(this.submitter) | composerImpl.f(this.session) | composerImpl.f(loading) | composerImpl.f(amount);
            Object remembered = composerImpl.L();
            if (changed || remembered == p0.k_2.a) {
                // The constructor takes loadingState before inputState, so inputState is passed as
                // the loading state and loading as the input; the order decides which state is
                // cleared and which is read.
                remembered = new SubmitRechargeAction(this.submitter, this.session, amount, this.inputState, loading);
                composerImpl.i0(remembered);
            }
            Function0 onClick = (Function0)remembered;
            // Closes the group opened by W.
            composerImpl.r(false);
            n0.a1_2.p(onClick, null, clickable, null, null, null, null, RechargeButtonLambdas.buttonLabel, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
