/*
 * Passes itself into ApiClient.fetchJson: invokeSuspend stores the incoming value in result, sets
 * the sign bit of signature and calls fetchJson with this object as its only argument, returning
 * what it returns.
 */
package app.school;

import org.json.JSONException;

public final class RepositoryContinuationA extends p8.c_2 {

    public app.network.ApiClient source;

    public Object result;

    public final app.network.ApiClient repository;

    public int signature;

    public RepositoryContinuationA(app.network.ApiClient repository, p8.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException, MessageIOException {
        this.result = result;
        signature |= Integer.MIN_VALUE;
        return repository.fetchJson(this);
    }
}
