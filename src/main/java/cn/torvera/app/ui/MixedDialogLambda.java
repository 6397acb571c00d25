/*
 * Holds two untyped values plus an integer and, on invoke(composer, int), reinterprets them
 * according to kind to replay one of four composables. These are an info row from two strings,
 * main or navigation content from view models and an action, or a theme wrapper with its content.
 * Because first and second are plain Object, the constructor accepts any pair. Their types are
 * checked only by the casts in invoke(), so a mismatch shows up on the first replay rather than at
 * construction.
 */
package cn.torvera.app.ui;

import cn.torvera.app.ui.theme.ThemeKt;
import cn.torvera.app.ui.theme.ThemeMode;

public final class MixedDialogLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameter order differs from the field order: changed and kind come first, then the two
     * values.
     */
    public MixedDialogLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 needs both values to be String or null, since casting null succeeds.
                    // The info row then receives label followed by value.
                    String label = (String) this.first;
                    String value = (String) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // The Integer argument is unboxed here and in every other branch, so a null
                    // second argument throws NullPointerException whatever the kind.
                    int intValue = (Integer) o1;
                    DeviceDetailDialogKt.infoRow(label, value, changed, composer, intValue);
                    break;
                }
            case 1:
                {
                    // Kind 1 expects a MainViewModel first and a app.school.ElectricViewModel second.
                    MainViewModel mainViewModel = (MainViewModel) this.first;
                    app.school.ElectricViewModel viewModel = (app.school.ElectricViewModel) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    UnifiedAppKt.mainContent(mainViewModel, viewModel, changed, composer, intValue);
                    break;
                }
            case 2:
                {
                    // Kind 2 reverses the order: the app.school.ElectricViewModel comes first and the action second.
                    app.school.ElectricViewModel viewModel = (app.school.ElectricViewModel) this.first;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    UnifiedAppKt.navContent(viewModel, action, changed, composer, intValue);
                    break;
                }
            // Every other kind treats first as a ThemeMode and second as a kotlin.jvm.functions.Function2, so an
            // unexpected kind fails with a ClassCastException, not silently.
            default:
                {
                    ThemeMode themeMode = (ThemeMode) this.first;
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    ThemeKt.torveRaThemeSpecificRestart(themeMode, content, changed, composer, intValue);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
