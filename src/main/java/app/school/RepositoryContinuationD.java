package app.school;

/**
 * Holds the resume state for ApiClient.load.
 */
public final class RepositoryContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;

    public final m0.ApiClient repository;

    public int signature;

    public RepositoryContinuationD(m0.ApiClient repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks this call as a resume of load.
        signature |= Integer.MIN_VALUE;
        return repository.load(this);
    }
}
