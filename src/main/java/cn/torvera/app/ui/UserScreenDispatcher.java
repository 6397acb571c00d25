package cn.torvera.app.ui;

import android.content.Context;

import cn.torvera.app.model.CampusBillCategory;
import cn.torvera.app.model.RecentDevice;
import cn.torvera.app.ui.theme.ThemeRevealController;

// Runs one of several lambda bodies, chosen by kind.
public final class UserScreenDispatcher implements w8.a_2 {
    public final int kind;
    public final Object payload;
    public final Object viewModel;
    public final Object callback;

    /**
     * This constructor fixes kind 6, so payload must be a Context and callback a w8.a_2 for the
     * dryer code branch.
     */
    public UserScreenDispatcher(Context payload, MainViewModel viewModel, w8.a_2 callback) { this.kind = 6; this.payload = payload; this.viewModel = viewModel; this.callback = callback; }
    /**
     * The general constructor trusts the caller to pair kind with field types; a wrong pairing
     * fails only when invoke runs.
     */
    public UserScreenDispatcher(Object viewModel, Object payload, Object callback, int kind) { this.kind = kind; this.viewModel = viewModel; this.payload = payload; this.callback = callback; }
    /**
     * Kind 5 stores callback and payload as state holders for the prefix confirm branch.
     */
    public UserScreenDispatcher(MainViewModel viewModel, p0.v0_2 callback, p0.v0_2 payload) { this.kind = 5; this.viewModel = viewModel; this.callback = callback; this.payload = payload; }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Field meanings change per kind, for example viewModel holds a Context in kind 2 and
            // a w8.a_2 in kinds 3, 4, 9 and 10.
            case 0: MainScreenKt$RecentDrinkingDeviceCard$5.onCardClick((MainViewModel) viewModel, (RecentDevice) payload, (p0.v0_2) callback); return j8.m_2.a;
            case 1: UnifiedAppKt$UnifiedApp$11$1$2.openElectricRecharge((p0.u0_2) viewModel, (p0.u0_2) payload, (p0.v0_2) callback); return j8.m_2.a;
            case 2: UnifiedBillsPageKt$CampusBalance$1.hapticSelectCard((Context) viewModel, (p4.z_2) payload, (p4.k_2) callback); return j8.m_2.a;
            case 3: UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$2.onCategorySelected((w8.a_2) viewModel, (CampusBillCategory) payload, (p0.v0_2) callback); return j8.m_2.a;
            case 4: UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$2.onLoginClick((w8.a_2) viewModel, (p4.z_2) payload, (w8.a_2) callback); return j8.m_2.a;
            case 5: UserScreenKt$UserScreen$11.onRememberPrefixConfirm((MainViewModel) viewModel, (p0.v0_2) callback, (p0.v0_2) payload); return j8.m_2.a;
            case 6: UserScreenKt$UserScreen$3$4.onDryerCodeClick((Context) payload, (MainViewModel) viewModel, (w8.a_2) callback); return j8.m_2.a;
            case 7: ((MainViewModel) viewModel).startRecentDevice((RecentDevice) payload, (String) callback); return j8.m_2.a;
            // Only kind 8 returns the called method's result instead of the unit value.
            case 8: return UnifiedAppKt.initialPageState((MainViewModel) viewModel, (p4.z_2) payload, (p0.v0_2) callback);
            case 9: UnifiedCardPageKt.selectCode((w8.a_2) viewModel, (p4.z_2) payload, (p4.k_2) callback); return j8.m_2.a;
            case 10: UnifiedCardPageKt.selectMethod((w8.a_2) viewModel, (p4.z_2) payload, (p4.b0_2) callback); return j8.m_2.a;
            // Any kind outside 0 to 10 reaches this branch and needs viewModel to be a Context.
            default: UserScreenKt.revealTheme((Context) viewModel, (ThemeRevealController) payload, (p0.v0_2) callback); return j8.m_2.a;
        }
    }
}
