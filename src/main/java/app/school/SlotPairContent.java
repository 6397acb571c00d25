/*
 * Forwards a two-argument composable call to RechargeScreenKt.renderRechargeScreen with the
 * captured view model, content and composer and a value computed from the constant 9. Both kind
 * branches make that same call, so kind does not change the result.
 */
package app.school;

import app.charge.RechargeScreenKt;

public final class SlotPairContent implements w8.e_2 {

    public final int kind;

    public final ElectricViewModel owner;

    public final w8.e_2 content;

    public SlotPairContent(ElectricViewModel owner, w8.e_2 content, int unused, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        int kind_val = kind;
        // The composer is cast before the switch and the second argument only unboxed, so a type
        // error appears whatever the kind.
        p0.l_2 composer = (p0.l_2)composerObj;
        ((Integer)unusedObj).intValue();
        switch (kind_val) {
            case 0:
                {
                    int dirty = p0.q.P(9);
                    RechargeScreenKt.renderRechargeScreen(owner, content, composer, dirty);
                    break;
                }

            default:
                {
                    int dirty = p0.q.P(9);
                    RechargeScreenKt.renderRechargeScreen(owner, content, composer, dirty);
                    break;
                }

        }
        return j8.m_2.a;
    }
}
