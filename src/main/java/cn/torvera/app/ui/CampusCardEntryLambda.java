/*
 * Compose content lambda taking a Composer and changed flags. It re-invokes one of three
 * composables with the stored onClick and captured $$changed value: CampusCardEntryCard for kind
 * 0, LogViewerDialog for 1 and UnifiedApp for anything else.
 */
package cn.torvera.app.ui;

public final class CampusCardEntryLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final int $$changed;

    public CampusCardEntryLambda(kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The second argument is unboxed from Integer, so a null throws NullPointerException.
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
        return kotlin.Unit.INSTANCE;
    }
}
