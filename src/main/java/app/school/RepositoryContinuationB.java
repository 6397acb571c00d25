package app.school;

/**
 * Holds the resume state for ApiClient.request.
 */
public final class RepositoryContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public m0.ApiClient source;

    public int result;

    public Object value;

    public final m0.ApiClient repository;

    public int signature;

    public RepositoryContinuationB(m0.ApiClient repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) throws MessageIOException {
        this.value = value;
        // Setting the sign bit marks this as a resume. request then runs with a null argument and
        // 0, taking its real state from this object.
        signature |= Integer.MIN_VALUE;
        return repository.request(null, 0, this);
    }
}
