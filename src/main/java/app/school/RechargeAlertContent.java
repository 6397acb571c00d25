package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the recharge alert button; builds its click action once and reuses it until
 * an input changes.
 */
public final class RechargeAlertContent implements Function2 {
    public final boolean enabled;
    public final Long amount;
    public final Function2 onSubmit;
    public final p0.v0_2 flagState;
    public final p0.v0_2 textState;

    public RechargeAlertContent(boolean enabled, Long amount, Function2 onSubmit, p0.v0_2 flagState, p0.v0_2 textState) {
        this.enabled = enabled;
        this.amount = amount;
        this.onSubmit = onSubmit;
        this.flagState = flagState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        p0.l_2 composer = (p0.l_2) obj;
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((p0.p) composer).D()) {
            ((p0.p) composer).Q();
        } else {
            boolean enabled = this.enabled;
            Long amount = this.amount;
            Function2 onSubmit = this.onSubmit;
            p0.v0_2 flagState = this.flagState;
            p0.v0_2 textState = this.textState;
            p0.p composerImpl = (p0.p) composer;
            composerImpl.W(-1003972807);
            // textState is left out of the change check, so a new textState alone does not rebuild
            // the click action.
            boolean changed = composerImpl.g(enabled) | composerImpl.f(amount) | composerImpl.f(onSubmit) | composerImpl.f(flagState);
            Object remembered = composerImpl.L();
            // A fresh action is also built on first composition, when nothing has been remembered
            // yet.
            if (changed || remembered == p0.k_2.a) {
                remembered = new ConditionalSubmitAction(enabled, amount, onSubmit, textState, flagState);
                composerImpl.i0(remembered);
            }
            Function0 onClick = (Function0)remembered;
            // Closes the group opened by W; the two calls must stay paired.
            composerImpl.r(false);
            x0.a_2 label = RechargeAlertLambdas.buttonLabel;
            // The button's enabled flag comes straight from the constructor, independent of amount
            // validity.
            n0.a1_2.p(onClick, null, enabled, null, null, null, null, label, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
