/*
 * Single-argument callback whose kind selects one of three uses of the stored target. Kind 0 sets
 * a selected index in a MutableIntState, kind 1 filters an ActiveOrder against a Set through
 * MainViewModel.filterOrder, and any other kind forwards an ActivityResult to
 * handleActivityResult.
 */
package cn.torvera.app.ui;

import cn.torvera.app.model.ActiveOrder;

import java.util.Set;

public final class MainScreenHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public MainScreenHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                UnifiedAppKt$UnifiedApp$9.setSelectedIndex((androidx.compose.runtime.MutableIntState) target, (Integer) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this one returns the filter's own result instead of
                // Unit.
                return MainViewModel.filterOrder((Set) target, (ActiveOrder) obj);
            default:
                UnifiedAppKt.handleActivityResult((app.school.ElectricViewModel) target, (androidx.activity.result.ActivityResult) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
