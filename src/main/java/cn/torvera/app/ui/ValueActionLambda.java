/*
 * Adapts a one-argument callback to one of four handlers, each given a captured target, a
 * MutableState and the argument. The target and argument are untyped and cast per kind, so kind
 * also fixes what the caller must supply.
 */
package cn.torvera.app.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class ValueActionLambda implements kotlin.jvm.functions.Function1 {
    // Selects which handler invoke() calls
    public final int kind;
    public final Object target;
    public final androidx.compose.runtime.MutableState state;

    public ValueActionLambda(Object target, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // Kind 0 needs a List target and a androidx.compose.foundation.lazy.LazyListScope argument.
                LogViewerDialogKt$LogViewerDialog$1$1.onEntriesChanged((List) this.target, state, (androidx.compose.foundation.lazy.LazyListScope) o);
                break;
            case 1:
                {
                    // Kind 1 needs a Context target and a Boolean argument. A null argument throws
                    // NullPointerException on unboxing.
                    Context context = (Context) this.target;
                    boolean booleanValue = (Boolean) o;
                    UnifiedAppKt$UnifiedProfile$3$4.onTouchFeedbackToggled(context, state, booleanValue);
                    break;
                }
            case 2:
                // Kind 2 needs a View target and a androidx.compose.ui.layout.LayoutCoordinates argument.
                UserScreenKt.onViewTouch((View) this.target, state, (androidx.compose.ui.layout.LayoutCoordinates) o);
                break;
            default:
                // Every kind other than 0, 1 and 2, such as 3, needs a MainViewModel target and a
                // String argument.
                UserScreenKt.onValueChange((MainViewModel) this.target, state, (String) o);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
