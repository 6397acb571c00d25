/*
 * Submits an amount with the current text, but only when enabled is true and amount is not null;
 * before the callback runs, the flag state is set to false.
 */
package app.school;

public final class ConditionalSubmitAction implements kotlin.jvm.functions.Function0 {

    public final boolean enabled;

    public final Long amount;

    public final kotlin.jvm.functions.Function2 onSubmit;

    public final androidx.compose.runtime.MutableState flag;

    public final androidx.compose.runtime.MutableState text;

    public ConditionalSubmitAction(boolean enabled, Long amount, kotlin.jvm.functions.Function2 onSubmit, androidx.compose.runtime.MutableState flag, androidx.compose.runtime.MutableState text) {
        this.enabled = enabled;
        this.amount = amount;
        this.onSubmit = onSubmit;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // If either check fails nothing is written or called, and Unit is still returned. Example:
        // enabled, amount 500 and text state "note" set the flag to false, then call onSubmit(500,
        // "note").
        if (enabled) {
            Long amount = this.amount;
            if (amount != null) {
                Boolean falseValue = Boolean.FALSE;
                flag.setValue(falseValue);
                String value = (String)text.getValue();
                onSubmit.invoke(amount, value);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
