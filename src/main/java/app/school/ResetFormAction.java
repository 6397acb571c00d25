/*
 * A zero-argument callback that first calls f1.d_2.a with the stored dispatcher, then puts the
 * amount, boxed as a Long, into the flag state and an empty string into the text state.
 */
package app.school;

public final class ResetFormAction implements kotlin.jvm.functions.Function0 {

    public final f1.d_2 dispatcher;

    public final long amount;

    public final androidx.compose.runtime.MutableState flag;

    public final androidx.compose.runtime.MutableState text;

    public ResetFormAction(f1.d_2 dispatcher, long amount, androidx.compose.runtime.MutableState flag, androidx.compose.runtime.MutableState text) {
        this.dispatcher = dispatcher;
        this.amount = amount;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        f1.d_2.a(dispatcher);
        Long boxedAmount = Long.valueOf(amount);
        // With amount 100 the flag state ends up holding 100L, not a Boolean.
        flag.setValue(boxedAmount);
        text.setValue("");
        return kotlin.Unit.INSTANCE;
    }
}
