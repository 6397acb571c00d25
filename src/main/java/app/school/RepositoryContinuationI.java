/*
 * Passes itself into ChargeApi.fetchThirdFeeItems: invokeSuspend saves its argument, sets the sign
 * bit of signature and returns fetchThirdFeeItems(null, 0, null, false, this).
 */
package app.school;

import app.charge.ChargeApi;

public final class RepositoryContinuationI extends p8.c_2 {

    public Object value;

    public int signature;

    public RepositoryContinuationI(n8.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return ChargeApi.fetchThirdFeeItems(null, 0, null, false, this);
    }
}
