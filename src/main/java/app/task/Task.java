/*
 * Abstract asynchronous result: callers read its exception, result and success flag, and register
 * complete, failure or success listeners, each of which returns a TaskImpl.
 */
package app.task;

import java.util.concurrent.Executor;

public abstract class Task {

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();

    public abstract TaskImpl addOnCompleteListener(OnCompleteListener completeListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener failureListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener successListener);
}
