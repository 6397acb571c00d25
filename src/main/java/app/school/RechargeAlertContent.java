/*
 * Composable content for the recharge alert: it builds a click action once and renders a button
 * with it. Unless Compose can skip this pass, it keeps a ConditionalSubmitAction in the composer's
 * remembered slot, keyed on enabled, amount, onSubmit and flagState. It then passes that action,
 * the enabled flag and RechargeAlertLambdas.buttonLabel to n0.a1_2.p.
 */
package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RechargeAlertContent implements Function2 {
    public final boolean enabled;
    public final Long amount;
    public final Function2 onSubmit;
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableState textState;

    public RechargeAlertContent(boolean enabled, Long amount, Function2 onSubmit, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState textState) {
        this.enabled = enabled;
        this.amount = amount;
        this.onSubmit = onSubmit;
        this.flagState = flagState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low bits equal to 2 with a skipping composer let the whole body be skipped. Any other
        // value runs it again.
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
            ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        } else {
            boolean enabled = this.enabled;
            Long amount = this.amount;
            Function2 onSubmit = this.onSubmit;
            androidx.compose.runtime.MutableState flagState = this.flagState;
            androidx.compose.runtime.MutableState textState = this.textState;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            // Must stay paired with endReplaceableGroup below, so that the remembered slot is read
            // inside the same group on every pass.
            composerImpl.startReplaceableGroup(-1003972807);
            // The non-short-circuit | makes all four changed calls run on every pass, so the
            // composer sees the same sequence of calls. textState is not checked, so replacing
            // only textState keeps the old action.
            boolean changed = composerImpl.changed(enabled) | composerImpl.changed(amount) | composerImpl.changed(onSubmit) | composerImpl.changed(flagState);
            Object remembered = composerImpl.rememberedValue();
            // A new action is built when any key changed, or when rememberedValue returns
            // p0.k_2.a. Otherwise the stored action is reused.
            if (changed || remembered == p0.k_2.a) {
                remembered = new ConditionalSubmitAction(enabled, amount, onSubmit, textState, flagState);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0)remembered;
            composerImpl.endReplaceableGroup();
            androidx.compose.runtime.internal.ComposableLambda label = RechargeAlertLambdas.buttonLabel;
            n0.a1_2.p(onClick, null, enabled, null, null, null, null, label, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
