/*
 * Captures an activity, a color packed in a long, and a dark flag, so that a later no-argument
 * invoke calls applyEdgeToEdge with exactly those values and returns m_2.a.
 */
package cn.torvera.app;

import j8.m_2;

import w8.a_2;

public final class TimedAction implements a_2 {
    public final MainActivity activity;
    public final long color;
    public final boolean dark;

    public TimedAction(MainActivity activity, long color, boolean dark) {
        this.activity = activity;
        this.color = color;
        this.dark = dark;
    }

    @Override
    public final Object invoke() {
        long color = this.color;
        boolean dark = this.dark;
        MainActivity$onCreate$1$2$2.applyEdgeToEdge(activity, color, dark);
        return m_2.a;
    }
}
