package app.school;

/**
 * Each kind builds a different dialog action: kind 0 uses ResetFlagAction kind 1 and slot
 * cachedLambdaF, and any other kind uses ResetFlagAction kind 3 and slot cachedActionE.
 */
public final class DialogActionContent implements w8.e_2 {

    public final int kind;

    public final p0.v0_2 state;

    public DialogActionContent(p0.v0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagObj) {
        switch (kind) {
            case 0:
                {
                    p0.l_2 composer = (p0.l_2)composerObj;
                    p0.p skipper;
                    // Q() replaces the whole body only when the low two flag bits equal 2 and D()
                    // returns true. Otherwise the content is emitted.
                    if ((((Number)flagObj).intValue() & 3) == 2 && (skipper = (p0.p)composer).D()) {
                        skipper.Q();
                    }
                    else {
                        p0.p impl = (p0.p)composer;
                        impl.W(-27205721);
                        // The callback is created only when L() returns the k_2.a marker, then
                        // stored with i0. Later passes reuse the same instance instead of
                        // allocating a new one.
                        Object cached = impl.L();
                        if (cached == p0.k_2.a) {
                            cached = new ResetFlagAction(state, 1);
                            impl.i0(cached);
                        }
                        w8.a_2 callback = (w8.a_2)cached;
                        // This r(false) closes the group opened by W just above, so the two calls
                        // must stay paired.
                        impl.r(false);
                        n0.a1_2.p(callback, null, false, null, null, null, null, PaymentLambdaCache.cachedLambdaF, impl, 805306374, 510);
                    }
                    return j8.m_2.a;
                }

            default:
                {
                    p0.l_2 composer = (p0.l_2)composerObj;
                    p0.p skipper;
                    if ((((Number)flagObj).intValue() & 3) == 2 && (skipper = (p0.p)composer).D()) {
                        skipper.Q();
                    }
                    else {
                        p0.p impl = (p0.p)composer;
                        // The group key differs from the kind 0 branch, so each branch keeps its
                        // own cached callback.
                        impl.W(-1003967919);
                        Object cached = impl.L();
                        if (cached == p0.k_2.a) {
                            cached = new ResetFlagAction(state, 3);
                            impl.i0(cached);
                        }
                        w8.a_2 callback = (w8.a_2)cached;
                        impl.r(false);
                        n0.a1_2.p(callback, null, false, null, null, null, null, ActionLambdaCache.cachedActionE, impl, 805306374, 510);
                    }
                    return j8.m_2.a;
                }
        }
    }
}
