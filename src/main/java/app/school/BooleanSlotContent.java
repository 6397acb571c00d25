/*
 * Turns a two-argument invoke into a call to PaymentScreens.contentBox with the captured enabled
 * flag, action and content slot plus the composer; the second argument is only unboxed, and the
 * last argument is computed from the constant 385.
 */
package app.school;

import app.charge.PaymentScreens;

public final class BooleanSlotContent implements w8.e_2 {

    public final boolean enabled;

    public final w8.a_2 action;

    public final x0.a_2 contentSlot;

    public BooleanSlotContent(boolean enabled, w8.a_2 action, x0.a_2 contentSlot, int unused) {
        this.enabled = enabled;
        this.action = action;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagObj) {
        p0.l_2 composer = (p0.l_2)composerObj;
        ((Integer)flagObj).intValue();
        int dirty = p0.q.P(385);
        PaymentScreens.contentBox(enabled, action, contentSlot, composer, dirty);
        return j8.m_2.a;
    }
}
