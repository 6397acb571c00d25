/*
 * Routes a two-argument composable call by kind: kind 0 treats the payload as an x0.a_2 for
 * ThemeWrapper.applyAppTheme with a value from the constant 7, and any other kind treats it as a
 * StudentIdentity for PaymentScreens.bitmapImage with a value from 9. The second argument is only
 * unboxed.
 */
package app.school;

import app.charge.PaymentScreens;

public final class DualSlotContent implements w8.e_2 {

    public final int kind;

    public final Object payload;

    public DualSlotContent(int unused, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        // The payload type is checked only here, so a mismatch with kind surfaces as a
        // ClassCastException at invoke time.
        switch (kind) {
            case 0:
                {
                    x0.a_2 content = (x0.a_2)payload;
                    p0.l_2 composer = (p0.l_2)composerObj;
                    ((Integer)unusedObj).intValue();
                    int dirty = p0.q.P(7);
                    ThemeWrapper.applyAppTheme(content, composer, dirty);
                    break;
                }

            default:
                {
                    StudentIdentity identity = (StudentIdentity)payload;
                    p0.l_2 composer = (p0.l_2)composerObj;
                    ((Integer)unusedObj).intValue();
                    int dirty = p0.q.P(9);
                    PaymentScreens.bitmapImage(identity, composer, dirty);
                    break;
                }

        }
        return j8.m_2.a;
    }
}
