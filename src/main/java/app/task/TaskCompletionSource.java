package app.task;

import app.compose.lambda.CompositeCallback;

public final class TaskCompletionSource {

    public final TaskImpl task = new TaskImpl();

    /**
     * Links this source to another task: success of that task is passed on through callbacks that
     * run on the main thread.
     */
    public TaskCompletionSource(TaskHolder source) {
        CompositeCallback callback = new CompositeCallback(3, this);
        CompositeCallback fn = new CompositeCallback(1, callback);

        source.task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, fn);

    }

    public TaskCompletionSource() {
    }

    /** Marks this TaskCompletionSource's Task as complete with an exception. */
    public final void setException(Exception exception) {
        task.setException(exception);
    }

    /** Marks this TaskCompletionSource's Task as complete with a result. */
    public final void setResult(Object result) {
        task.setResult(result);
    }

    /**
     * Sets this TaskCompletionSource's Task to be faulted with the specified exception unless it
     * has already been completed.
     *
     * @return {@code true} if the exception has been set and the task has transitioned to the
     * faulted state; {@code false} if the task is already in a complete state.
     */
    public final boolean trySetException(Exception exception) {
        // Null check first, so a null exception throws and the task stays open.
        TaskImpl task = this.task;
        util.Checks.checkNotNull("Exception must not be null", exception);
        // Checking and setting under the lock means only one caller can complete the task.
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners run outside the lock, so a listener may touch the task without deadlock.
        task.listenerQueue.dispatch(task);
        return true;
    }
}
