package app.school;

import androidx.compose.runtime.Composer;
import app.compose.Material3;

/**
 * Each kind builds a different dialog action: kind 0 uses ResetFlagAction kind 1 and slot
 * backToEditLabel, and any other kind uses ResetFlagAction kind 3 and slot secondCancelLabel.
 */
public final class DialogActionContent implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final androidx.compose.runtime.MutableState state;

    public DialogActionContent(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagObj) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    // skipToGroupEnd() replaces the whole body only when the low two flag bits equal 2 and
                    // getSkipping() returns true. Otherwise the content is emitted.
                    if ((((Number)flagObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    else {
                        composer.startReplaceableGroup(-27205721);
                        // The callback is created only when rememberedValue() returns the Empty marker, then
                        // stored with updateRememberedValue. Later passes reuse the same instance instead of
                        // allocating a new one.
                        Object cached = composer.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            cached = new ResetFlagAction(state, 1);
                            composer.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0)cached;
                        // This endReplaceableGroup() closes the group opened by startReplaceableGroup just above, so the two calls
                        // must stay paired.
                        composer.endReplaceableGroup();
                        Material3.TextButton(callback, null, false, null, null, null, null, PaymentLambdaCache.backToEditLabel, composer, 805306374, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    if ((((Number)flagObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    else {
                        // The group key differs from the kind 0 branch, so each branch keeps its
                        // own cached callback.
                        composer.startReplaceableGroup(-1003967919);
                        Object cached = composer.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            cached = new ResetFlagAction(state, 3);
                            composer.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0)cached;
                        composer.endReplaceableGroup();
                        Material3.TextButton(callback, null, false, null, null, null, null, ActionLambdaCache.secondCancelLabel, composer, 805306374, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
