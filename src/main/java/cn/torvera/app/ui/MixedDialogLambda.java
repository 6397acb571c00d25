package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeKt;
import cn.torvera.app.ui.theme.ThemeMode;

/**
 * Multiplexes four unrelated composables over two untyped fields. Kind determines how first and
 * second are cast.
 */
public final class MixedDialogLambda implements w8.e_2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public MixedDialogLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            // Kind 0 expects first and second to be Strings.
            case 0:
                {
                    String label = (String) this.first;
                    String value = (String) this.second;
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    DeviceDetailDialogKt.infoRow(label, value, changed, composer, intValue);
                    break;
                }
            case 1:
                {
                    // Kind 1 expects a MainViewModel first and a p4.z_2 second.
                    MainViewModel mainViewModel = (MainViewModel) this.first;
                    p4.z_2 viewModel = (p4.z_2) this.second;
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    UnifiedAppKt.mainContent(mainViewModel, viewModel, changed, composer, intValue);
                    break;
                }
            case 2:
                {
                    // Kind 2 reverses the order: the p4.z_2 comes first and the action second.
                    p4.z_2 viewModel = (p4.z_2) this.first;
                    w8.a_2 action = (w8.a_2) this.second;
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    UnifiedAppKt.navContent(viewModel, action, changed, composer, intValue);
                    break;
                }
            // Every other kind treats first as a ThemeMode and second as a w8.e_2, so an
            // unexpected kind fails with a ClassCastException, not silently.
            default:
                {
                    ThemeMode themeMode = (ThemeMode) this.first;
                    w8.e_2 content = (w8.e_2) this.second;
                    p0.l_2 composer = (p0.l_2) o;
                    int intValue = (Integer) o1;
                    ThemeKt.torveRaThemeSpecificRestart(themeMode, content, changed, composer, intValue);
                    break;
                }
        }
        return j8.m_2.a;
    }
}
