/*
 * Passes itself into ChargeApi.fetchTurnoverStatistics: invokeSuspend saves its argument, sets the
 * sign bit of signature and returns fetchTurnoverStatistics(null, null, this).
 */
package app.school;

import app.charge.ChargeApi;

public final class RepositoryContinuationF extends p8.c_2 {

    public Object value;

    public int signature;

    public RepositoryContinuationF(n8.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return ChargeApi.fetchTurnoverStatistics(null, null, this);
    }
}
