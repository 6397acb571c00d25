/*
 * Wraps one of three CampusCardActivity actions as a no-argument callback. On each invoke, the
 * kind chosen at construction decides between going back or closing, finishing the activity, or
 * running the activity's create-time action. Every branch returns the same object, m_2.a.
 */
package cn.torvera.app;

import j8.m_2;

import w8.a_2;

public final class CampusCardCallback implements a_2 {
    public final int kind;
    public final CampusCardActivity activity;

    public CampusCardCallback(CampusCardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        m_2 unit = m_2.a;
        CampusCardActivity activity = this.activity;
        // Only 0 and 1 are matched exactly, so any other value falls to the default create-time
        // action, not just 2.
        switch (kind) {
            case 0:
                CampusCardActivity.goBackOrClose(activity);
                return unit;
            case 1:
                int stable = CampusCardActivity.$stable;
                activity.finish();
                return unit;
            default:
                CampusCardActivity.onCreateAction(activity);
                return unit;
        }
    }
}
