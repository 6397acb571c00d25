/*
 * Passes itself into ChargeApi.fetchPersonalTurnover: invokeSuspend saves its argument, sets the
 * sign bit of signature and returns fetchPersonalTurnover(null, 0, null, 0, this).
 */
package app.school;

import app.charge.ChargeApi;

public final class RepositoryContinuationH extends p8.c_2 {

    public int code;

    public Object value;

    public int signature;

    public RepositoryContinuationH(n8.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return ChargeApi.fetchPersonalTurnover(null, 0, null, 0, this);
    }
}
