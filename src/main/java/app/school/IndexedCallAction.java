package app.school;

/**
 * Calls g with the stored index. The target must be a p0.z0_2, or the cast throws.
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
        ((p0.z0_2)target).g(index);
        return kotlin.Unit.INSTANCE;
    }
}
