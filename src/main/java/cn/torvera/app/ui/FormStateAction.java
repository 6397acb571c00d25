package cn.torvera.app.ui;

/** Compose restart lambdas carrying text, icon, flag and action captures. */
public final class FormStateAction implements w8.e_2 {
    public final int mode;
    public final Object title;
    public final Object source;
    public final boolean enabled;
    public final Object items;
    public final w8.a_2 action;
    public final int count;

    /**
     * This constructor fixes mode 0 for the quick action card; items must be a b1.o_2.
     */
    public FormStateAction(String title, l1.f_2 source, boolean enabled, b1.o_2 items, w8.a_2 action, int count) {
        this.mode = 0;
        this.title = title;
        this.source = source;
        this.enabled = enabled;
        this.items = items;
        this.action = action;
        this.count = count;
    }

    /**
     * This constructor fixes mode 1; here title, source and items all hold Function0 callbacks.
     */
    public FormStateAction(boolean enabled, w8.a_2 action, w8.a_2 title, w8.a_2 source, w8.a_2 items, int count) {
        this.mode = 1;
        this.enabled = enabled;
        this.action = action;
        this.title = title;
        this.source = source;
        this.items = items;
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Casts in each branch match only the constructor that set the mode.
        switch (mode) {
            case 0:
                MainScreenKt.quickActionCard((String) title, (l1.f_2) source, enabled, (b1.o_2) items, action, count, (p0.l_2) arg0, ((Integer) arg1).intValue());
                break;
            default:
                UnifiedAppKt.homeWelcome(enabled, action, (w8.a_2) title, (w8.a_2) source, (w8.a_2) items, count, (p0.l_2) arg0, ((Integer) arg1).intValue());
                break;
        }
        return j8.m_2.a;
    }
}
