package cn.torvera.app.ui;

/**
 * Holds only the changed value so that userScreenPage can be restarted.
 */
public final class UserScreenIndexLambda implements w8.e_2 {
    public final int changed;

    public UserScreenIndexLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        p0.l_2 composer = (p0.l_2) o;
        int intValue = (Integer) o1;
        // The Integer argument is passed separately from changed and must be non-null.
        UserScreenKt.userScreenPage(changed, composer, intValue);
        return j8.m_2.a;
    }
}
