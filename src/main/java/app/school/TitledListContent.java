/*
 * Forwards a two-argument composable call to PaymentScreens.selectionSheet with the captured
 * title, item list, onClick and onDismiss, the composer, and a value computed from the constant
 * 385; the second argument is only unboxed.
 */
package app.school;

import java.util.List;

import app.charge.PaymentScreens;

public final class TitledListContent implements w8.e_2 {

    public final String title;

    public final List items;

    public final w8.a_2 onClick;

    public final w8.c_2 onDismiss;

    public TitledListContent(String title, List items, w8.a_2 onClick, w8.c_2 onDismiss, int unused) {
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagObj) {
        p0.l_2 composer = (p0.l_2)composerObj;
        ((Integer)flagObj).intValue();
        int dirty = p0.q.P(385);
        PaymentScreens.selectionSheet(title, items, onClick, onDismiss, composer, dirty);
        return j8.m_2.a;
    }
}
