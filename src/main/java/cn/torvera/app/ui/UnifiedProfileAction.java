/*
 * Single-argument callback whose use is fixed by the constructor chosen. Built from a
 * CoroutineScope and two states, it has kind 0 and forwards a Boolean checked value to
 * onCheckedChange. Built from a LifecycleOwner, an ElectricViewModel and a state, it has kind 1
 * and returns what observeLifecycle yields for the DisposableEffectScope argument.
 */
package cn.torvera.app.ui;

public final class UnifiedProfileAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object receiver;
    public final Object extra;
    public final androidx.compose.runtime.MutableState state;

    public UnifiedProfileAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState) {
        this.kind = 0;
        this.receiver = scope;
        this.extra = firstState;
        this.state = secondState;
    }

    public UnifiedProfileAction(androidx.lifecycle.LifecycleOwner owner, app.school.ElectricViewModel controller, androidx.compose.runtime.MutableState state) {
        this.kind = 1;
        this.receiver = owner;
        this.extra = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.receiver;
                androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.extra;
                androidx.compose.runtime.MutableState secondState = this.state;
                // Unboxing throws NullPointerException on null, and the cast fails on a
                // non-Boolean argument.
                boolean checked = (Boolean) obj;
                QzhqLoginDialogKt$QzhqLoginDialog$3.onCheckedChange(scope, firstState, secondState, checked);
                return kotlin.Unit.INSTANCE;
            default:
                // This branch returns observeLifecycle's result directly rather than Unit.
                return UnifiedAppKt.observeLifecycle((androidx.lifecycle.LifecycleOwner) this.receiver, (app.school.ElectricViewModel) this.extra, this.state, (androidx.compose.runtime.DisposableEffectScope) obj);
        }
    }
}
