package app.school;

/**
 * Every kind does the same thing: it stores Boolean.FALSE in the state, whatever the kind value.
 * Kinds 1 and 3 are used by DialogActionContent.
 */
public final class ResetFlagAction implements w8.a_2 {

    public final int kind;

    public final p0.v0_2 state;

    public ResetFlagAction(p0.v0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    state.setValue(Boolean.FALSE);
                    break;
                }

            case 1:
                {
                    state.setValue(Boolean.FALSE);
                    break;
                }

            case 2:
                {
                    state.setValue(Boolean.FALSE);
                    break;
                }

            default:
                {
                    state.setValue(Boolean.FALSE);
                    break;
                }

        }
        return j8.m_2.a;
    }
}
