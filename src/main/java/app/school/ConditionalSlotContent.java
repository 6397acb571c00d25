/*
 * Routes a two-argument composable call by kind: kind 0 treats the payload as a b1.o_2 and the
 * action as an x0.a_2 for ThemeWrapper.themedBackdrop, and any other kind treats the payload as an
 * ElectricViewModel for PaymentScreens.electricPaymentScreen. The second argument is only unboxed;
 * each branch passes a value from its own constant, 49 or 9.
 */
package app.school;

import app.charge.PaymentScreens;

public final class ConditionalSlotContent implements w8.e_2 {

    public final int kind;

    public final Object payload;

    public final w8.f_2 action;

    public ConditionalSlotContent(Object payload, w8.f_2 action, int unused, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        // Casts happen inside the branches, so a payload that does not fit the chosen kind is
        // rejected, with a ClassCastException, only when invoke runs.
        switch (kind) {
            case 0:
                {
                    b1.o_2 backdrop = (b1.o_2)payload;
                    x0.a_2 content = (x0.a_2)action;
                    p0.l_2 composer = (p0.l_2)composerObj;
                    ((Integer)unusedObj).intValue();
                    int dirty = p0.q.P(49);
                    ThemeWrapper.themedBackdrop(backdrop, content, composer, dirty);
                    break;
                }

            default:
                {
                    ElectricViewModel viewModel = (ElectricViewModel)payload;
                    p0.l_2 composer = (p0.l_2)composerObj;
                    ((Integer)unusedObj).intValue();
                    int dirty = p0.q.P(9);
                    PaymentScreens.electricPaymentScreen(viewModel, action, composer, dirty);
                    break;
                }

        }
        return j8.m_2.a;
    }
}
