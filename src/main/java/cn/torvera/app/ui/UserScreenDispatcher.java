package cn.torvera.app.ui;

import android.content.Context;

import cn.torvera.app.model.CampusBillCategory;
import cn.torvera.app.model.RecentDevice;
import cn.torvera.app.ui.theme.ThemeRevealController;

// Runs one of several lambda bodies, chosen by kind.
public final class UserScreenDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * This constructor fixes kind 6, so second must be a Context and third a kotlin.jvm.functions.Function0 for the
     * dryer code branch.
     */
    public UserScreenDispatcher(Context second, MainViewModel first, kotlin.jvm.functions.Function0 third) { this.kind = 6; this.second = second; this.first = first; this.third = third; }
    /**
     * The general constructor trusts the caller to pair kind with field types; a wrong pairing
     * fails only when invoke runs.
     */
    public UserScreenDispatcher(Object first, Object second, Object third, int kind) { this.kind = kind; this.first = first; this.second = second; this.third = third; }
    /**
     * Kind 5 stores third and second as state holders for the prefix confirm branch.
     */
    public UserScreenDispatcher(MainViewModel first, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState second) { this.kind = 5; this.first = first; this.third = third; this.second = second; }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Field meanings change per kind, for example first holds a Context in kind 2 and
            // a kotlin.jvm.functions.Function0 in kinds 3, 4, 9 and 10.
            case 7: ((MainViewModel) first).startRecentDevice((RecentDevice) second, (String) third); return kotlin.Unit.INSTANCE;
            case 9: UnifiedCardPageKt.selectCode((kotlin.jvm.functions.Function0) first, (app.school.ElectricViewModel) second, (app.school.CampusCard) third); return kotlin.Unit.INSTANCE;
            default: UnifiedCardPageKt.selectMethod((kotlin.jvm.functions.Function0) first, (app.school.ElectricViewModel) second, (app.school.CodeMethod) third); return kotlin.Unit.INSTANCE;
        }
    }
}
