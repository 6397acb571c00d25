package app.school;

/**
 * Holds the resume state for ApiClient.send.
 */
public final class RepositoryContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;

    public final m0.ApiClient repository;

    public int signature;

    public RepositoryContinuationE(m0.ApiClient repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks this as a resume. The null argument is replaced by the saved state.
        signature |= Integer.MIN_VALUE;
        return repository.send(null, this);
    }
}
