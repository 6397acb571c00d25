package cn.torvera.app.ui;

import android.content.Context;

import cn.torvera.app.model.CampusBillCategory;
import cn.torvera.app.model.RecentDevice;
import cn.torvera.app.ui.theme.ThemeRevealController;

// Runs one of several lambda bodies, chosen by kind.
public final class UserScreenDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;
    public final Object viewModel;
    public final Object callback;

    /**
     * This constructor fixes kind 6, so payload must be a Context and callback a kotlin.jvm.functions.Function0 for the
     * dryer code branch.
     */
    public UserScreenDispatcher(Context payload, MainViewModel viewModel, kotlin.jvm.functions.Function0 callback) { this.kind = 6; this.payload = payload; this.viewModel = viewModel; this.callback = callback; }
    /**
     * The general constructor trusts the caller to pair kind with field types; a wrong pairing
     * fails only when invoke runs.
     */
    public UserScreenDispatcher(Object viewModel, Object payload, Object callback, int kind) { this.kind = kind; this.viewModel = viewModel; this.payload = payload; this.callback = callback; }
    /**
     * Kind 5 stores callback and payload as state holders for the prefix confirm branch.
     */
    public UserScreenDispatcher(MainViewModel viewModel, androidx.compose.runtime.MutableState callback, androidx.compose.runtime.MutableState payload) { this.kind = 5; this.viewModel = viewModel; this.callback = callback; this.payload = payload; }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Field meanings change per kind, for example viewModel holds a Context in kind 2 and
            // a kotlin.jvm.functions.Function0 in kinds 3, 4, 9 and 10.
            case 7: ((MainViewModel) viewModel).startRecentDevice((RecentDevice) payload, (String) callback); return kotlin.Unit.INSTANCE;
            case 9: UnifiedCardPageKt.selectCode((kotlin.jvm.functions.Function0) viewModel, (app.school.ElectricViewModel) payload, (app.school.CampusCard) callback); return kotlin.Unit.INSTANCE;
            default: UnifiedCardPageKt.selectMethod((kotlin.jvm.functions.Function0) viewModel, (app.school.ElectricViewModel) payload, (app.school.CodeMethod) callback); return kotlin.Unit.INSTANCE;
        }
    }
}
