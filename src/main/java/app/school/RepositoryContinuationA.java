package app.school;

import org.json.JSONException;

/**
 * Holds the resume state for ApiClient.fetchJson and re-enters it with this object.
 */
public final class RepositoryContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public m0.ApiClient source;

    public Object result;

    public final m0.ApiClient repository;

    public int signature;

    public RepositoryContinuationA(m0.ApiClient repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException, MessageIOException {
        this.result = result;
        // Sets the sign bit of signature before re-entering, so that fetchJson can recognise the
        // call as a resume.
        signature |= Integer.MIN_VALUE;
        return repository.fetchJson(this);
    }
}
