package app.school;

import org.json.JSONException;

/**
 * Holds the resume state for ApiClient.parseJson.
 */
public final class RepositoryContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;

    public final m0.ApiClient repository;

    public int signature;

    public RepositoryContinuationC(m0.ApiClient repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) throws JSONException {
        this.value = value;
        // The sign bit is set so that parseJson treats this call as a resume.
        signature |= Integer.MIN_VALUE;
        return repository.parseJson(this);
    }
}
