/*
 * Passes itself into ApiClient.parseJson: invokeSuspend saves its argument in value, sets the sign
 * bit of signature without touching the lower bits, and returns parseJson(this).
 */
package app.school;

import org.json.JSONException;

public final class RepositoryContinuationC extends p8.c_2 {

    public Object value;

    public final app.network.ApiClient repository;

    public int signature;

    public RepositoryContinuationC(app.network.ApiClient repository, p8.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) throws JSONException {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return repository.parseJson(this);
    }
}
