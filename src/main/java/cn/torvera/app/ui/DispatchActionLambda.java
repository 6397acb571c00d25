package cn.torvera.app.ui;

import android.content.Context;

import java.time.YearMonth;

/**
 * Holds up to five captured values plus a state and forwards them to one call chosen by kind. The
 * fields are typed Object, so each branch casts them back. A kind paired with values from a
 * different constructor throws ClassCastException in invoke().
 */
public final class DispatchActionLambda implements w8.a_2 {
    // Selects which call invoke() makes with the captured values
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final p0.v0_2 state;

    /**
     * This constructor fixes kind at 4, and its parameter order matches the field order used by
     * case 4.
     */
    public DispatchActionLambda(String first, Context second, androidx.compose.ui.platform.l1_2 third, MainViewModel fourth, String fifth, p0.v0_2 state) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each case reads the fields with the types its own constructor stored. The casts only
        // succeed when kind and constructor agree.
        switch (kind) {
            case 0:
                {
                    w8.e_2 first = (w8.e_2) this.first;
                    p0.v0_2 second = (p0.v0_2) this.second;
                    p0.v0_2 third = (p0.v0_2) this.third;
                    // The fifth field is read before the fourth because the call below takes them
                    // in that order. The field numbers do not match argument positions.
                    f9.a0_2 fifth = (f9.a0_2) this.fifth;
                    p0.v0_2 fourth = (p0.v0_2) this.fourth;
                    // The state sits in the second argument position here, not last as in cases 1
                    // to 3.
                    QzhqLoginDialogKt$QzhqLoginDialog$3.requestSmsCode(first, state, second, third, fifth, fourth);
                    break;
                }
            case 1:
                {
                    w8.a_2 first = (w8.a_2) this.first;
                    String third = (String) this.third;
                    w8.a_2 fourth = (w8.a_2) this.fourth;
                    w8.a_2 fifth = (w8.a_2) this.fifth;
                    p0.v0_2 second = (p0.v0_2) this.second;
                    UnifiedAppKt$UnifiedApp$16.onConfirm(first, third, fourth, fifth, state, second);
                    break;
                }
            case 2:
                {
                    w8.a_2 first = (w8.a_2) this.first;
                    p4.z_2 fourth = (p4.z_2) this.fourth;
                    MainViewModel fifth = (MainViewModel) this.fifth;
                    p0.v0_2 second = (p0.v0_2) this.second;
                    p0.v0_2 third = (p0.v0_2) this.third;
                    UnifiedAppKt$UnifiedApp$27.onConfirm(first, fourth, fifth, state, second, third);
                    break;
                }
            case 3:
                {
                    w8.a_2 first = (w8.a_2) this.first;
                    YearMonth third = (YearMonth) this.third;
                    p4.z_2 fourth = (p4.z_2) this.fourth;
                    String fifth = (String) this.fifth;
                    p0.v0_2 second = (p0.v0_2) this.second;
                    UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$2$1$1$4.onMonthSelected(first, third, fourth, fifth, state, second);
                    break;
                }
            case 4:
                UserScreenKt$UserScreen$3$3.onClick((String) this.first, (Context) this.second,
                        (androidx.compose.ui.platform.l1_2) this.third, (MainViewModel) this.fourth, (String) this.fifth, state);
                break;
            // Every kind outside 0 to 4 lands here, including the 5 set by the six-argument
            // constructor that takes two p0.u0_2 values.
            default:
                {
                    w8.a_2 first = (w8.a_2) this.first;
                    p0.v0_2 second = (p0.v0_2) this.second;
                    p0.v0_2 third = (p0.v0_2) this.third;
                    p0.u0_2 fourth = (p0.u0_2) this.fourth;
                    p0.u0_2 fifth = (p0.u0_2) this.fifth;
                    UnifiedAppKt.onDialogConfirm(first, state, second, third, fourth, fifth);
                    break;
                }
        }
        // Every branch returns the same j8.m_2.a value, so callers cannot tell which branch ran.
        return j8.m_2.a;
    }

    /**
     * The caller passes kind, which must be 1, 2 or 3 for these casts to hold. Its parameter order
     * puts third before second, unlike the field order.
     */
    public DispatchActionLambda(w8.a_2 first, Object third, Object fourth, Object fifth, p0.v0_2 state, p0.v0_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
        this.second = second;
    }

    /**
     * This constructor fixes kind at 5, which only the default branch handles.
     */
    public DispatchActionLambda(w8.a_2 first, p0.v0_2 state, p0.v0_2 second, p0.v0_2 third, p0.u0_2 fourth, p0.u0_2 fifth) {
        kind = 5;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * This constructor fixes kind at 2. Its fourth and fifth values must be a p4.z_2 and a
     * MainViewModel.
     */
    public DispatchActionLambda(w8.a_2 first, p4.z_2 fourth, MainViewModel fifth, p0.v0_2 state, p0.v0_2 second, p0.v0_2 third) {
        kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor fixes kind at 0. Its first value is a w8.e_2, not a w8.a_2, and its fifth
     * is an f9.a0_2.
     */
    public DispatchActionLambda(w8.e_2 first, p0.v0_2 state, p0.v0_2 second, p0.v0_2 third, f9.a0_2 fifth, p0.v0_2 fourth) {
        kind = 0;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }
}
