package app.school;

/**
 * Submits only when enabled is true and the amount is not null. Otherwise nothing happens.
 */
public final class ConditionalSubmitAction implements w8.a_2 {

    public final boolean enabled;

    public final Long amount;

    public final w8.e_2 onSubmit;

    public final p0.v0_2 flag;

    public final p0.v0_2 text;

    public ConditionalSubmitAction(boolean enabled, Long amount, w8.e_2 onSubmit, p0.v0_2 flag, p0.v0_2 text) {
        this.enabled = enabled;
        this.amount = amount;
        this.onSubmit = onSubmit;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            Long amount = this.amount;
            if (amount != null) {
                Boolean falseValue = Boolean.FALSE;
                // The flag is cleared before onSubmit runs, so the callback already sees it set to
                // false. A null text value is passed through as-is.
                flag.setValue(falseValue);
                String value = (String)text.getValue();
                onSubmit.invoke(amount, value);
            }
        }
        return j8.m_2.a;
    }
}
