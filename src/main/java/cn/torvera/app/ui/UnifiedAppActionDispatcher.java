/*
 * Pairs a target and an argument with a kind, so a single Function0 type can run six different
 * no-argument actions, each reading both fields as its own types. The caller must match kind to
 * the target and argument types, since invoke casts them without checking.
 */
package cn.torvera.app.ui;

import android.app.Activity;
import android.content.Context;

import cn.torvera.app.ui.theme.ThemeRevealController;

// Runs one of several lambda bodies, chosen by kind.
public final class UnifiedAppActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UnifiedAppActionDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 5 both take an activity result launcher as target but need different
        // arguments: a Context for 0 and an Activity for 5. Any kind other than 0 to 4 reaches the
        // default branch.
        switch (kind) { case 0: MainScreenKt$MainScreen$3$1$2$1$1$1.onClick((androidx.activity.compose.ManagedActivityResultLauncher) target, (Context) argument); break; case 1: UnifiedAppKt$UnifiedProfile$3$4.onThemeTransitionEnd((ThemeRevealController) target, (androidx.compose.runtime.MutableState) argument); break; case 2: UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$5.loadMore((kotlin.jvm.functions.Function0) target, (androidx.compose.runtime.MutableIntState) argument); break; case 3: UserScreenKt$UserScreen$3$3.showQzhqLoginDialogIfLoggedIn((MainViewModel) target, (androidx.compose.runtime.MutableState) argument); break; case 4: ((MainViewModel) target).startShower((String) argument); break; default: UnifiedAppKt.launchSchoolActivity((androidx.activity.compose.ManagedActivityResultLauncher) target, (Activity) argument); break; }
        return kotlin.Unit.INSTANCE;
    }
}
