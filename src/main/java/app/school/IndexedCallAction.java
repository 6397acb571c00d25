/*
 * Several instances may share one MutableIntState, each bound to its own index; invoking one made
 * with index 2 makes the state read 2 and returns Unit.
 */
package app.school;

/**
 * Sets the int state to the stored index.
 */
public final class IndexedCallAction implements kotlin.jvm.functions.Function0 {

    public final int index;

    public final androidx.compose.runtime.MutableIntState target;

    public IndexedCallAction(androidx.compose.runtime.MutableIntState target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        target.setIntValue(index);
        return kotlin.Unit.INSTANCE;
    }
}
