/*
 * Passes itself into ChargeApi.fetchFeeItemDetail: invokeSuspend saves its argument, sets the sign
 * bit of signature and returns fetchFeeItemDetail(null, this), letting its JSONException or
 * MessageIOException propagate.
 */
package app.school;

import org.json.JSONException;

import app.charge.ChargeApi;

public final class RepositoryContinuationJ extends p8.c_2 {

    public Object value;

    public int signature;

    public RepositoryContinuationJ(n8.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) throws JSONException, MessageIOException {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return ChargeApi.fetchFeeItemDetail(null, this);
    }
}
