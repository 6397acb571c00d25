package cn.torvera.app.ui;

public final class CampusCardEntryLambda implements w8.e_2 {
    public final int kind;
    public final w8.a_2 $onClick;
    public final int $$changed;

    public CampusCardEntryLambda(w8.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        p0.l_2 composer = (p0.l_2) obj;
        int flags = (Integer) obj2;
        switch (kind) {
            case 0:
                CampusCardEntryCardKt.CampusCardEntryCard($onClick, $$changed, composer, flags);
                break;
            case 1:
                LogViewerDialogKt.LogViewerDialog($onClick, $$changed, composer, flags);
                break;
            default:
                UnifiedAppKt.UnifiedApp($onClick, $$changed, composer, flags);
                break;
        }
        return j8.m_2.a;
    }
}
