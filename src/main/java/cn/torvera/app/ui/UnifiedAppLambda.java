/*
 * No-argument action holding four untyped values whose meaning depends on kind. Only kinds 2 and 3
 * do anything; every other kind just returns Unit.INSTANCE. Kind 2 calls
 * UnifiedAccountSheet.onCodesBack with a callback and three MutableState values, and kind 3 calls
 * onRequestLogout with a callback, a selected String and two states.
 */
package cn.torvera.app.ui;

import android.content.Context;

import cn.torvera.app.model.ActiveOrder;

public final class UnifiedAppLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public UnifiedAppLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This constructor stores its second argument in fourth and the two states in second and
     * third. That is the layout the kind 3 branch reads: callback in first, selected value in
     * fourth, states in second and third.
     */
    public UnifiedAppLambda(kotlin.jvm.functions.Function0 callback, Object value, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, int kind) {
        this.kind = kind;
        this.first = callback;
        this.fourth = value;
        this.second = firstState;
        this.third = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                kotlin.jvm.functions.Function0 backCallback = (kotlin.jvm.functions.Function0) this.first;
                androidx.compose.runtime.MutableState codesBack = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState backAccount = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.MutableState backPage = (androidx.compose.runtime.MutableState) this.fourth;
                // The arguments are reordered here, with fourth passed before second and third.
                UnifiedAccountSheet.onCodesBack(backCallback, backPage, codesBack, backAccount);
                break;
            case 3:
                kotlin.jvm.functions.Function0 selectCallback = (kotlin.jvm.functions.Function0) this.first;
                String selected = (String) this.fourth;
                androidx.compose.runtime.MutableState selectAccount = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState logout = (androidx.compose.runtime.MutableState) this.third;
                UnifiedAccountSheet.onRequestLogout(selectCallback, selected, selectAccount, logout);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
