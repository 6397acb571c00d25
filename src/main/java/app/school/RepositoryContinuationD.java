/*
 * Passes itself into ApiClient.load: invokeSuspend records its argument in value, ORs
 * Integer.MIN_VALUE into signature, and returns load(this).
 */
package app.school;

public final class RepositoryContinuationD extends p8.c_2 {

    public Object value;

    public final app.network.ApiClient repository;

    public int signature;

    public RepositoryContinuationD(app.network.ApiClient repository, p8.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return repository.load(this);
    }
}
