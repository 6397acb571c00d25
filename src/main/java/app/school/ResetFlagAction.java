/*
 * A zero-argument callback that writes Boolean.FALSE into the captured state and returns Unit. The
 * kind selects a switch branch, but branches 0, 1 and 2 and the default all make the same write,
 * so the kind 1 and kind 3 instances made by DialogActionContent behave the same.
 */
package app.school;

public final class ResetFlagAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final androidx.compose.runtime.MutableState state;

    public ResetFlagAction(androidx.compose.runtime.MutableState state, int kind) {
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
        return kotlin.Unit.INSTANCE;
    }
}
