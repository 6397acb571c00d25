package cn.torvera.app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

// Runs one of several lambda bodies, chosen by kind; the Object fields hold different types per kind.
public final class UnifiedAppRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object second;
    public final androidx.compose.runtime.MutableState state;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0: the tap, the school launcher, the Activity, the school view model and the
     * pending-prompt state, as openSchoolActivity takes them.
     */
    public UnifiedAppRunner(kotlin.jvm.functions.Function0 tap, androidx.activity.compose.ManagedActivityResultLauncher launcher, Activity activity, app.school.ElectricViewModel campus, androidx.compose.runtime.MutableState pending) { this.kind = 0; this.first = tap; this.second = launcher; this.third = activity; this.fourth = campus; this.state = pending; }
    /**
     * Kind 2: second holds the selected String and third a state holder.
     */
    public UnifiedAppRunner(kotlin.jvm.functions.Function0 first, app.school.ElectricViewModel fourth, String second, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState third) { this.kind = 2; this.first = first; this.fourth = fourth; this.second = second; this.state = state; this.third = third; }
    /**
     * Kind 3: first and second both hold MutableIntState values for the recharge tap.
     */
    public UnifiedAppRunner(app.school.ElectricViewModel fourth, androidx.compose.runtime.MutableIntState first, androidx.compose.runtime.MutableIntState second, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState third) { this.kind = 3; this.fourth = fourth; this.first = first; this.second = second; this.state = state; this.third = third; }
    /**
     * Kind 1: fourth holds a state holder.
     */
    public UnifiedAppRunner(kotlin.jvm.functions.Function0 first, MainViewModel second, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState fourth) { this.kind = 1; this.first = first; this.second = second; this.state = state; this.third = third; this.fourth = fourth; }
    /**
     * Kind 4: first holds the View, second the Context and third a callback.
     */
    public UnifiedAppRunner(View first, Context second, kotlin.jvm.functions.Function1 third, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState fourth) { this.kind = 4; this.first = first; this.second = second; this.third = third; this.state = state; this.fourth = fourth; }

    @Override
    public final Object invoke() {
        // Casts follow the constructor that set kind, so a field must keep the type its
        // constructor gave it.
        switch (kind) { case 0: UnifiedPendingOpenButton.openSchoolActivity((kotlin.jvm.functions.Function0) first, (androidx.activity.compose.ManagedActivityResultLauncher) second, (Activity) third, (app.school.ElectricViewModel) fourth, state); break; }
        return kotlin.Unit.INSTANCE;
    }
}
