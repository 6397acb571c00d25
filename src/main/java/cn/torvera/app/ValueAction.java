/*
 * No-argument callback whose kind picks one of three uses of a stored receiver and argument:
 * opening a URL in CampusCardActivity, passing a string to setValue on a v0_2, or calling f1.d_2.a
 * on a picker.
 */
package cn.torvera.app;

import j8.m_2;

import app.snapshot.v0_2;

import w8.a_2;

public final class ValueAction implements a_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ValueAction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CampusCardActivity.navigateToUrl((CampusCardActivity) this.receiver, (String) this.argument);
                break;
            case 1:
                v0_2 state = (v0_2) this.receiver;
                String value = (String) this.argument;
                state.setValue(value);
                break;
            default:
                f1.d_2 picker = (f1.d_2) this.receiver;
                v0_2 flag = (v0_2) this.argument;
                // The picker call runs first, and only then is the v0_2 flag given Boolean.TRUE.
                f1.d_2.a(picker);
                flag.setValue(Boolean.TRUE);
                break;
        }
        return m_2.a;
    }

    /**
     * Convenience constructor that fixes kind 1, so invoke passes the given string to
     * state.setValue.
     */
    public ValueAction(v0_2 state, String value) {
        this.kind = 1;
        this.argument = value;
        this.receiver = state;
    }
}
