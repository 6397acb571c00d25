/*
 * Passes itself into ApiClient.send: invokeSuspend keeps its argument in value, sets the top bit
 * of signature, and returns send(null, this).
 */
package app.school;

public final class RepositoryContinuationE extends p8.c_2 {

    public Object value;

    public final app.network.ApiClient repository;

    public int signature;

    public RepositoryContinuationE(app.network.ApiClient repository, p8.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return repository.send(null, this);
    }
}
