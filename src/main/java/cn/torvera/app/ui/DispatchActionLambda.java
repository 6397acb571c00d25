package cn.torvera.app.ui;

import android.content.Context;

import java.time.YearMonth;

/**
 * Holds up to five captured values plus a state and forwards them to one call chosen by kind. The
 * fields are typed Object, so each branch casts them back. A kind paired with values from a
 * different constructor throws ClassCastException in invoke().
 */
public final class DispatchActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which call invoke() makes with the captured values
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final androidx.compose.runtime.MutableState state;

    /**
     * This constructor fixes kind at 4, which invoke() has no case for. Its parameter order
     * matches the field order.
     */
    public DispatchActionLambda(String first, Context second, androidx.compose.ui.platform.ClipboardManager third, MainViewModel fourth, String fifth, androidx.compose.runtime.MutableState state) {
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
            case 1:
                {
                    kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.first;
                    String third = (String) this.third;
                    kotlin.jvm.functions.Function0 fourth = (kotlin.jvm.functions.Function0) this.fourth;
                    kotlin.jvm.functions.Function0 fifth = (kotlin.jvm.functions.Function0) this.fifth;
                    androidx.compose.runtime.MutableState second = (androidx.compose.runtime.MutableState) this.second;
                    UnifiedAccountSheet.onLoginTap(first, third, fourth, fifth, state, second);
                    break;
                }
            case 2:
                {
                    kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.first;
                    app.school.ElectricViewModel fourth = (app.school.ElectricViewModel) this.fourth;
                    MainViewModel fifth = (MainViewModel) this.fifth;
                    androidx.compose.runtime.MutableState second = (androidx.compose.runtime.MutableState) this.second;
                    androidx.compose.runtime.MutableState third = (androidx.compose.runtime.MutableState) this.third;
                    UnifiedLogoutConfirmButton.onLogout(first, fourth, fifth, state, second, third);
                    break;
                }
        }
        // Every branch returns the same kotlin.Unit.INSTANCE value, so callers cannot tell which branch ran.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The caller passes kind; case 1 of invoke() reads the values this constructor stores. Its
     * parameter order puts third before second, unlike the field order.
     */
    public DispatchActionLambda(kotlin.jvm.functions.Function0 first, Object third, Object fourth, Object fifth, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
        this.second = second;
    }

    /**
     * This constructor fixes kind at 5, which invoke() has no case for.
     */
    public DispatchActionLambda(kotlin.jvm.functions.Function0 first, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableIntState fourth, androidx.compose.runtime.MutableIntState fifth) {
        kind = 5;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * This constructor fixes kind at 2. Its fourth and fifth values must be a app.school.ElectricViewModel and a
     * MainViewModel.
     */
    public DispatchActionLambda(kotlin.jvm.functions.Function0 first, app.school.ElectricViewModel fourth, MainViewModel fifth, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third) {
        kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor fixes kind at 0. Its first value is a kotlin.jvm.functions.Function2, not a kotlin.jvm.functions.Function0, and its fifth
     * is an kotlinx.coroutines.CoroutineScope.
     */
    public DispatchActionLambda(kotlin.jvm.functions.Function2 first, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, kotlinx.coroutines.CoroutineScope fifth, androidx.compose.runtime.MutableState fourth) {
        kind = 0;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }
}
