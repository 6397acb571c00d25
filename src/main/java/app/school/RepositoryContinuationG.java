/*
 * Passes itself into OrderQuery.queryOrderStatus and has fields for a client, an OrderQueryInput
 * and a name; invokeSuspend saves its argument, sets the sign bit of signature and returns
 * queryOrderStatus(null, null, this).
 */
package app.school;

import app.charge.OrderQuery;

public final class RepositoryContinuationG extends p8.c_2 {

    public app.network.ApiClient repository;

    public OrderQueryInput owner;

    public String name;

    public Object value;

    public int signature;

    public RepositoryContinuationG(n8.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return OrderQuery.queryOrderStatus(null, null, this);
    }
}
