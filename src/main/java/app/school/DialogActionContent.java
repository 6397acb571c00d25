package app.school;

/**
 * Each kind builds a different dialog action: kind 0 uses ResetFlagAction kind 1 and slot
 * cachedLambdaF, and any other kind uses ResetFlagAction kind 3 and slot cachedActionE.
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
                    androidx.compose.runtime.Composer skipper;
                    // Q() replaces the whole body only when the low two flag bits equal 2 and D()
                    // returns true. Otherwise the content is emitted.
                    if ((((Number)flagObj).intValue() & 3) == 2 && (skipper = (androidx.compose.runtime.Composer)composer).getSkipping()) {
                        skipper.skipToGroupEnd();
                    }
                    else {
                        androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer)composer;
                        impl.startReplaceableGroup(-27205721);
                        // The callback is created only when L() returns the k_2.a marker, then
                        // stored with i0. Later passes reuse the same instance instead of
                        // allocating a new one.
                        Object cached = impl.rememberedValue();
                        if (cached == p0.k_2.a) {
                            cached = new ResetFlagAction(state, 1);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0)cached;
                        // This r(false) closes the group opened by W just above, so the two calls
                        // must stay paired.
                        impl.endReplaceableGroup();
                        n0.a1_2.p(callback, null, false, null, null, null, null, PaymentLambdaCache.cachedLambdaF, impl, 805306374, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    androidx.compose.runtime.Composer skipper;
                    if ((((Number)flagObj).intValue() & 3) == 2 && (skipper = (androidx.compose.runtime.Composer)composer).getSkipping()) {
                        skipper.skipToGroupEnd();
                    }
                    else {
                        androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer)composer;
                        // The group key differs from the kind 0 branch, so each branch keeps its
                        // own cached callback.
                        impl.startReplaceableGroup(-1003967919);
                        Object cached = impl.rememberedValue();
                        if (cached == p0.k_2.a) {
                            cached = new ResetFlagAction(state, 3);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0)cached;
                        impl.endReplaceableGroup();
                        n0.a1_2.p(callback, null, false, null, null, null, null, ActionLambdaCache.cachedActionE, impl, 805306374, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
