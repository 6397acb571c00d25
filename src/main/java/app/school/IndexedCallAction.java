package app.school;

/**
 * Calls g with the stored index. The target must be a p0.z0_2, or the cast throws.
 */
public final class IndexedCallAction implements w8.a_2 {

    public final int index;

    public final p0.u0_2 target;

    public IndexedCallAction(p0.u0_2 target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ((p0.z0_2)target).g(index);
        return j8.m_2.a;
    }
}
