/*
 * Passes itself into ApiClient.request: invokeSuspend stores its argument in value, sets the sign
 * bit of signature, so 2 becomes 0x80000002, and returns request(null, 0, this).
 */
package app.school;

public final class RepositoryContinuationB extends p8.c_2 {

    public app.network.ApiClient source;

    public int result;

    public Object value;

    public final app.network.ApiClient repository;

    public int signature;

    public RepositoryContinuationB(app.network.ApiClient repository, p8.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) throws MessageIOException {
        this.value = value;
        signature |= Integer.MIN_VALUE;
        return repository.request(null, 0, this);
    }
}
